/*
 * Stand-in for com.google.firebase.auth.AdditionalUserInfo (Firebase Auth, not served).
 */
package com.google.firebase.auth;

public interface AdditionalUserInfo {
    /** True on the first sign-in of this account. */
    boolean isNewUser();
}
