package app.ui.welcome;

/**
 * Singleton welcome event that WelcomeClickHandler sends for kinds above 3.
 */
public final class ScreenFour extends WelcomeEvent {
    public static final ScreenFour INSTANCE = new ScreenFour();
}
