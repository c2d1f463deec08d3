/*
 * Stand-in for com.google.android.gms.auth.GoogleAuthException (Google Sign-In's token call, not rebuilt).
 */
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
