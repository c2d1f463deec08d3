/*
 * Stand-in for com.google.firebase.auth.PhoneAuthProvider (Firebase Auth, not served). No SMS is sent: for a
 * well-formed number (E.164, "+" and 7-15 digits) a six-digit code is made and kept as the phone's inbox
 * (sentCode), and the callbacks get onCodeSent with a verification id; the credential of that id and code
 * signs the number in. Each verify (a resend too) makes a new id and a new code. Any other number fails with
 * ERROR_INVALID_PHONE_NUMBER.
 */
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** verification id -> {number, code}, in the order sent */
    private static final Map<String, String[]> SENT = Collections.synchronizedMap(new LinkedHashMap<>());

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
                String verificationId = UUID.randomUUID().toString();
                String code;
                do {
                    // Each send makes a new code, never the one the number got last.
                    code = String.format("%06d", RANDOM.nextInt(1_000_000));
                } while (code.equals(sentCode(number)));
                SENT.put(verificationId, new String[] {number, code});
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            } else {
                callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                        "The format of the phone number provided is incorrect."));
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The last code sent to the number (what the phone's SMS inbox shows); null if none was sent. */
    public static String sentCode(String phoneNumber) {
        String code = null;
        synchronized (SENT) {
            for (String[] sent : SENT.values()) {
                if (sent[0].equals(phoneNumber)) code = sent[1];
            }
        }
        return code;
    }

    /** The number that the verification id's code was sent to, if the code is that code; else null. */
    static String verifiedNumber(String verificationId, String smsCode) {
        String[] sent = verificationId == null ? null : SENT.get(verificationId);
        return sent != null && sent[1].equals(smsCode) ? sent[0] : null;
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
