/*
 * Reacts to Firebase phone-verification events while the code entry screen is open. A sent code
 * stores its verification id in that screen's intent and confirms with a toast, and a failure
 * hides the loader and may show the error text. An automatic completion is only logged here.
 */
package app.callbacks4;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.bralador.bralador.R;
import com.bralador.bralador.activities.PhoneLoginEnterCodeActivity;

import android.util.Log;
import android.widget.Toast;

public final class EnterCodeVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final PhoneLoginEnterCodeActivity activity;

    public EnterCodeVerificationCallbacks(PhoneLoginEnterCodeActivity phoneLoginEnterCodeActivity) {
        this.activity = phoneLoginEnterCodeActivity;
    }

    @Override // com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
    public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        // The loader is hidden first on both the sent and the failed path, so the screen stops
        // loading whichever way the request ends.
        this.activity.hideLoader();
        // The new id replaces the previous one in the code screen's intent, so later code checks use
        // the latest send.
        this.activity.getIntent().putExtra("verificationId", verificationId);
        Toast.makeText(this.activity, this.activity.getString(R.string.code_sent), Toast.LENGTH_LONG).show();
    }

    @Override // com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        // Nothing signs in and the loader is left as is on this path; the credential only goes to
        // the debug log.
        Log.d("", "onVerificationCompleted:" + credential);
    }

    @Override // com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
    public final void onVerificationFailed(FirebaseException exception) {
        this.activity.hideLoader();
        Log.e("", "onVerificationFailed", exception);
        if (exception instanceof FirebaseAuthInvalidCredentialsException) {
            // Invalid credentials get no message here
            return;
        }
        // Besides this too-many-requests case, every other exception type ends after the log with
        // no message to the user.
        if (exception instanceof FirebaseTooManyRequestsException) {
            Toast.makeText(this.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
