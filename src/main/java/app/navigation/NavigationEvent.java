/*
 * Empty base type that navigation events such as ClosedNavigate and PreTimelineNavigate extend.
 */
package app.navigation;

public abstract class NavigationEvent {
}
