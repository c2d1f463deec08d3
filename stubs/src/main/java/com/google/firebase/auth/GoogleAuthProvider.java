/*
 * Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Auth, not served): wraps the ID token
 * that Google Sign-In hands back.
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential.Simple("google.com", null, idToken != null ? idToken : accessToken);
    }
}
