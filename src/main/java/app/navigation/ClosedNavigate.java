/*
 * Stateless navigation event exposed as one shared instance.
 */
package app.navigation;

public final class ClosedNavigate extends NavigationEvent {
    public static final ClosedNavigate INSTANCE = new ClosedNavigate();
}
