/*
 * Callbacks for reset-password email success or failure, and for a sent verification email.
 */
package com.bralador.bralador.managers.server.auth.interfaces.events;

public interface OnEmailSent {
    void onResetPasswordEmailSent(String email);
    void onResetPasswordFailedToSend(String errorMessage);
    void onVerificationEmailSent(String text);
}
