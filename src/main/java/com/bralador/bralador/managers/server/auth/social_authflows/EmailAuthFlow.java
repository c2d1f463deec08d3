/*
 * Email login either opens the email login screen through the Router or, given an email and
 * password, wraps them in a Firebase credential and reports it at once as a completed social
 * login. Logout takes no action, and activity results are never consumed, so the flow keeps no
 * state beyond the Router.
 */
package com.bralador.bralador.managers.server.auth.social_authflows;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.managers.interfaces.Router;
import com.bralador.bralador.managers.server.auth.interfaces.AuthFlow;
import com.bralador.bralador.managers.server.auth.interfaces.events.OnSocialLoginListener;

public class EmailAuthFlow implements AuthFlow, EventSender, Constants {

    private final Router mRouter;

    public EmailAuthFlow(final Router router) {
        mRouter = router;
    }

    @Override
    public void login(final AppCompatActivity activity, String email, String password) {
        final AuthCredential credential = EmailAuthProvider.getCredential(email, password);
        // No OAuth token exists for email sign-in, so null is passed as the token and the email is
        // handed back with the credential.
        sendEvent(OnSocialLoginListener.class, (listener) -> listener.onSocialLoginCompleted(credential, null, email));
    }

    @Override
    public void login(final Activity activity) {
        mRouter.showEmailLogin(activity);
    }

    @Override
    public void logout() {
        // Do nothing
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
