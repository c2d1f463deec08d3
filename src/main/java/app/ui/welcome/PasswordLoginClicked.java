/*
 * A field-free WelcomeEvent kind, posted through its one static INSTANCE.
 */
package app.ui.welcome;

public final class PasswordLoginClicked extends WelcomeEvent {
    public static final PasswordLoginClicked INSTANCE = new PasswordLoginClicked();
}
