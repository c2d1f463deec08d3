/*
 * A stateless WelcomeEvent; callers reuse INSTANCE since it carries no fields.
 */
package app.ui.welcome;

public final class LoginScreenShown extends WelcomeEvent {
    public static final LoginScreenShown INSTANCE = new LoginScreenShown();
}
