/*
 * A screen state with no data, shared as the single INSTANCE.
 */
package app.goals.add;

public final class DismissScreen extends ScreenState {
    public static final DismissScreen INSTANCE = new DismissScreen();
}
