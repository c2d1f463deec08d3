/*
 * Two distinct ScreenEvent singletons, told apart only by reference identity.
 */
package app.navigation;

public final class TerminalNavigate extends ScreenEvent {
    public static final TerminalNavigate FIRST = new TerminalNavigate();
    public static final TerminalNavigate SECOND = new TerminalNavigate();
}
