/*
 * Handles the reset-password screen's clicks, with the branch fixed by the action id at
 * construction: 0 leaves for the welcome screen, and any other value requests a password reset
 * email. The address is checked locally first, so a malformed one never reaches Firebase and gets
 * a toast instead.
 */
package app.callbacks4;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.ResetPasswordActivity;
import com.bralador.bralador.ui.welcomeflow.WelcomeScreenActivity;

import app.auth.flow.AuthCallbackTarget;
import app.auth.flow.ProfileUpdateListener;
import app.common.ToastPresenter;
import app.threading2.AuthRepositoryInterface;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final ResetPasswordActivity activity;

    public ResetPasswordClickListener(ResetPasswordActivity resetPasswordActivity, int i) {
        this.action = i;
        this.activity = resetPasswordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The keyboard is hidden before the welcome screen starts, and this listener does
                // not finish the current activity.
                this.activity.hideKeyboard();
                this.activity.startActivity(new Intent(this.activity, WelcomeScreenActivity.class));
                return;
            default:
                String resetPasswordText = this.activity.binding.emailInput.getText().trim();
                if (Patterns.EMAIL_ADDRESS.matcher(resetPasswordText).matches()) {
                    AuthRepositoryInterface authRepositoryInterface = this.activity.authRepository;
                    String email = resetPasswordText;
                    AuthCallbackTarget authCallbackTarget = (AuthCallbackTarget) authRepositoryInterface;
                    // The same target and email go to separate success and failure listeners of
                    // one class, so ProfileUpdateListener handles either outcome.
                    authCallbackTarget.getFirebaseAuth().sendPasswordResetEmail(email).addOnSuccessListener(new ProfileUpdateListener(authCallbackTarget, email)).addOnFailureListener(new ProfileUpdateListener(authCallbackTarget, email));
                    return;
                }
                ToastPresenter toastPresenter = this.activity.toastPresenter;
                String string = toastPresenter.context.getString(R.string.please_enter_a_valid_email_address);
                toastPresenter.show(0, string);
                return;
        }
    }
}
