package app.ui.welcome;

/**
 * Singleton welcome event that WelcomeClickHandler sends for kind 0.
 */
public final class ScreenOne extends WelcomeEvent {
    public static final ScreenOne INSTANCE = new ScreenOne();
}
