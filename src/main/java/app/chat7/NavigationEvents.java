/*
 * Two shared marker instances for open and close, compared by identity.
 */
package app.chat7;

public final class NavigationEvents {
    public static final NavigationEvents OpenEvent = new NavigationEvents();

    public static final NavigationEvents CloseEvent = new NavigationEvents();
}
