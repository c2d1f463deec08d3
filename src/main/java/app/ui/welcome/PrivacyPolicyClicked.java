/*
 * A WelcomeEvent with no data, so its static INSTANCE can be shared.
 */
package app.ui.welcome;

public final class PrivacyPolicyClicked extends WelcomeEvent {
    public static final PrivacyPolicyClicked INSTANCE = new PrivacyPolicyClicked();
}
