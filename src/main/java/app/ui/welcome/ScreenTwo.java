package app.ui.welcome;

/**
 * Singleton welcome event that WelcomeClickHandler sends for kind 2.
 */
public final class ScreenTwo extends WelcomeEvent {
    public static final ScreenTwo INSTANCE = new ScreenTwo();
}
