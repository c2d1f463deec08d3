package app.ui.welcome;

/**
 * Singleton welcome event that WelcomeClickHandler sends for kind 1.
 */
public final class ScreenThree extends WelcomeEvent {
    public static final ScreenThree INSTANCE = new ScreenThree();
}
