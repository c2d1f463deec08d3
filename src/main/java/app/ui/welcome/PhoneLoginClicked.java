/*
 * A stateless WelcomeEvent; INSTANCE is created once when the class loads.
 */
package app.ui.welcome;

public final class PhoneLoginClicked extends WelcomeEvent {
    public static final PhoneLoginClicked INSTANCE = new PhoneLoginClicked();
}
