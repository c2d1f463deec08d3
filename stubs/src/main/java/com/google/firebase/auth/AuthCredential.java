/*
 * Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth, not served by the registries):
 * the input of a sign-in, kept as given and read by FirebaseAuth's stand-in.
 */
package com.google.firebase.auth;

public abstract class AuthCredential {
    final String provider;
    final String email;
    final String secret;

    AuthCredential(String provider, String email, String secret) {
        this.provider = provider;
        this.email = email;
        this.secret = secret;
    }

    /** Provider id, e.g. "password", "google.com", "phone". */
    public String getProvider() {
        return provider;
    }

    static final class Simple extends AuthCredential {
        Simple(String provider, String email, String secret) {
            super(provider, email, secret);
        }
    }
}
