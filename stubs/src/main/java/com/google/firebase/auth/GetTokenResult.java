/*
 * Stand-in for com.google.firebase.auth.GetTokenResult (Firebase Auth, not served).
 */
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;
    private final String signInProvider;

    GetTokenResult(String token, String signInProvider) {
        this.token = token;
        this.signInProvider = signInProvider;
    }

    /** The ID token, which the stub backend exchanges for the app's JWT. */
    public String getToken() {
        return token;
    }

    public String getSignInProvider() {
        return signInProvider;
    }
}
