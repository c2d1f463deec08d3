/*
 * A stateless WelcomeEvent whose shared INSTANCE serves every post of this event.
 */
package app.ui.welcome;

public final class GoogleLoginClicked extends WelcomeEvent {
    public static final GoogleLoginClicked INSTANCE = new GoogleLoginClicked();
}
