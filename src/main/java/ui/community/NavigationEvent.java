/*
 * Marker interface for navigation events; it declares no members.
 */
package ui.community;

public interface NavigationEvent {
}
