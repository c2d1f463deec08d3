/*
 * Stand-in for com.google.firebase.auth.PhoneAuthCredential (Firebase Auth, not served): the credential of a
 * verified phone number.
 */
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    PhoneAuthCredential(String phoneNumber) {
        super("phone", null, phoneNumber);
    }

    @Override
    public String toString() {
        return "PhoneAuthCredential{" + secret + "}";
    }
}
