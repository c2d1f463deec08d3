/*
 * NavigationEvent with no fields, and instance holds one shared object of it.
 */
package app.recommendations.bar;

public final class NoNavigation extends NavigationEvent {

    public static final NoNavigation instance = new NoNavigation();

    public NoNavigation() {
    }
}
