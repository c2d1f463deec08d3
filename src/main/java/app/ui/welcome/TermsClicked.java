/*
 * A stateless WelcomeEvent kind whose single static INSTANCE callers pass around.
 */
package app.ui.welcome;

public final class TermsClicked extends WelcomeEvent {
    public static final TermsClicked INSTANCE = new TermsClicked();
}
