/*
 * Stand-in for com.google.firebase.auth.PhoneAuthCredential (Firebase Auth, not served): a verification id
 * with the SMS code typed for it.
 */
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    final String verificationId;

    PhoneAuthCredential(String verificationId, String smsCode) {
        super("phone", null, smsCode);
        this.verificationId = verificationId;
    }

    @Override
    public String toString() {
        return "PhoneAuthCredential{" + verificationId + "}";
    }
}
