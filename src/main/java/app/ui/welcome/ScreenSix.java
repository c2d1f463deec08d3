package app.ui.welcome;

/**
 * Singleton welcome event with no state; compare it by identity.
 */
public final class ScreenSix extends WelcomeEvent {
    public static final ScreenSix INSTANCE = new ScreenSix();
}
