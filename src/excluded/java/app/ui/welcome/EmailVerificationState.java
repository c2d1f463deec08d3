/*
 * Carries whether an email is verified as a ViewModelRequest.
 */
package app.ui.welcome;

public final class EmailVerificationState extends ViewModelRequest {
    public final boolean isVerified;

    public EmailVerificationState(boolean z) {
        this.isVerified = z;
    }
}
