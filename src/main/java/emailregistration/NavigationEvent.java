/*
 * Empty abstract base extended by navigation events such as NavigateToWebEvent.
 */
package emailregistration;

public abstract class NavigationEvent {
}
