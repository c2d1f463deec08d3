package app.ui.welcome;

/**
 * Singleton welcome event that WelcomeClickHandler sends for kind 3.
 */
public final class ScreenFive extends WelcomeEvent {
    public static final ScreenFive INSTANCE = new ScreenFive();
}
