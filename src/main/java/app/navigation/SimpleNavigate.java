/*
 * Two SimpleNavigate singletons, told apart only by reference identity.
 */
package app.navigation;

public final class SimpleNavigate extends NavigationEvent {
    public static final SimpleNavigate FIRST = new SimpleNavigate();
    public static final SimpleNavigate SECOND = new SimpleNavigate();
}
