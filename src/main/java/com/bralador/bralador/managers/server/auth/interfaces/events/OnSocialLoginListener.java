/*
 * Receives social login outcomes; cancel and failure default to no-ops, while completion and
 * custom-token results must be implemented by each listener.
 */
package com.bralador.bralador.managers.server.auth.interfaces.events;

import com.google.firebase.auth.AuthCredential;

public interface OnSocialLoginListener {
    default void onSocialLoginCancelled() {
    }

    default void onSocialLoginFailed() {
    }

    void onSocialLoginCompleted(AuthCredential credential, String token, String email);

    void onCustomTokenLoginCompleted(String socialLoginToken, String email);

    void onCustomTokenLoginFailed(Throwable throwable);
}
