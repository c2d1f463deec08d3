/*
 * Stand-in for com.google.firebase.auth.PhoneAuthProvider (Firebase Auth, not served). No SMS is sent: a
 * well-formed number (E.164, "+" and 7-15 digits) is verified at once, as on a device that reads the code
 * itself (onVerificationCompleted); any other number fails with ERROR_INVALID_PHONE_NUMBER.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        final String number = phoneNumber == null ? "" : phoneNumber.replaceAll("[\\s()-]", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isPhoneNumber(number)) {
                callbacks.onVerificationCompleted(new PhoneAuthCredential(number));
            } else {
                callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                        "The format of the phone number provided is incorrect."));
            }
        });
    }

    static boolean isPhoneNumber(String number) {
        return number != null && number.matches("\\+[1-9][0-9]{6,14}");
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }
}
