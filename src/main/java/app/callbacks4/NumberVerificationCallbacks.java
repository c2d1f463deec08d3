/*
 * Reacts to Firebase phone-verification events on the number entry screen. A sent code opens the
 * code entry screen with the verification id and phone number, and EnterCodeVerificationCallbacks
 * writes to the same "verificationId" key in that screen's intent. An automatic completion signs
 * in directly and hands the outcome to SignInCompleteListener, while a failure hides the loader
 * and may show a toast.
 */
package app.callbacks4;

import android.content.Intent;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.bralador.bralador.activities.PhoneLoginEnterCodeActivity;
import com.bralador.bralador.activities.PhoneLoginEnterNumberActivity;

import android.util.Log;
import android.widget.Toast;

public final class NumberVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final PhoneLoginEnterNumberActivity activity;

    public NumberVerificationCallbacks(PhoneLoginEnterNumberActivity phoneLoginEnterNumberActivity) {
        this.activity = phoneLoginEnterNumberActivity;
    }

    @Override // com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
    public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        Log.d("PhoneLoginEnterNumberActivity", "onCodeSent:" + verificationId);
        this.activity.hideLoader();
        // The id and the number go with the code screen's intent, so they are there when that screen opens.
        this.activity.startActivity(new Intent(this.activity, PhoneLoginEnterCodeActivity.class).putExtra("verificationId", verificationId)
                .putExtra("phoneNumber", this.activity.getPhoneNumber()));
    }

    @Override // com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        Log.d("PhoneLoginEnterNumberActivity", "onVerificationCompleted:" + credential);
        // Passing the activity scopes the listener to it, so Play services drops the listener when
        // the activity stops; this path does not hide the loader itself, and
        // SignInCompleteListener hides it only on failure.
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(this.activity, new SignInCompleteListener(this.activity));
    }

    @Override // com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
    public final void onVerificationFailed(FirebaseException exception) {
        this.activity.hideLoader();
        Log.e("PhoneLoginEnterNumberActivity", "onVerificationFailed", exception);
        // Exactly one case shows a toast: a FirebaseTooManyRequestsException that is not also an
        // invalid-credentials one, with its message shown for the long duration.
        if (!(exception instanceof FirebaseAuthInvalidCredentialsException) && exception instanceof FirebaseTooManyRequestsException) {
            Toast.makeText(this.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
