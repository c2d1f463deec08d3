package app.callbacks4;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.hbb20.s_2;
import com.bralador.bralador.R;
import com.bralador.bralador.activities.PhoneLoginEnterNumberActivity;

import app.callbacks.MultiTaskHandler;

/**
 * Receives the result of signing in with a phone credential.
 */
public final class SignInCompleteListener implements s_2, OnCompleteListener {
    public final PhoneLoginEnterNumberActivity activity;

    public SignInCompleteListener(PhoneLoginEnterNumberActivity phoneLoginEnterNumberActivity) {
        this.activity = phoneLoginEnterNumberActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        if (task.isSuccessful() && task.getResult() != null) {
            AuthResult authResult = (AuthResult) task.getResult();
            FirebaseUser user = authResult.getUser();
            // Passing true forces a fresh ID token. The follow-up step receives both the sign-in
            // task and the activity.
            user.getIdToken(true).addOnCompleteListener(new MultiTaskHandler(18, task, this.activity));
        } else if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
            this.activity.hideLoader();
            PhoneLoginEnterNumberActivity phoneLoginEnterNumberActivity = this.activity;
            phoneLoginEnterNumberActivity.toastPresenter.show(1, phoneLoginEnterNumberActivity.getString(R.string.something_went_wrong));
        }
    }
}
