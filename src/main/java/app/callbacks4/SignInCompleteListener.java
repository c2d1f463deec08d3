/*
 * Finishes a phone sign-in started by NumberVerificationCallbacks. A successful task with a result
 * refreshes the user's ID token and then passes the AuthResult to the number screen; anything else
 * hides the loader and shows a generic error toast.
 */
package app.callbacks4;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.bralador.bralador.R;
import com.bralador.bralador.activities.PhoneLoginEnterNumberActivity;


public final class SignInCompleteListener implements OnCompleteListener {
    public final PhoneLoginEnterNumberActivity activity;

    public SignInCompleteListener(PhoneLoginEnterNumberActivity phoneLoginEnterNumberActivity) {
        this.activity = phoneLoginEnterNumberActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // isSuccessful is tested first, so getResult is never called on a failed task, where it
        // would throw.
        if (task.isSuccessful() && task.getResult() != null) {
            AuthResult authResult = (AuthResult) task.getResult();
            FirebaseUser user = authResult.getUser();
            // Passing true forces a fresh ID token; with it the activity goes on to sign-up (a new
            // user) or sign-in.
            user.getIdToken(true).addOnCompleteListener(tokenTask -> this.activity.onPhoneSignedIn(authResult));
        } else {
            this.activity.hideLoader();
            PhoneLoginEnterNumberActivity phoneLoginEnterNumberActivity = this.activity;
            Toast.makeText(phoneLoginEnterNumberActivity, phoneLoginEnterNumberActivity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
}
