/*
 * Sign-in entry point whose behaviour depends on kind. Kind 0 opens the email login screen for a
 * result with request code 101, and turns an email and password into an email credential that it
 * posts to CredentialCallbacks. Any other kind opens the phone number screen without expecting a
 * result and ignores credentials. Neither kind handles activity results or does anything on
 * sign-out.
 */
package auth.login;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.bralador.bralador.activities.EmailLoginActivity;
import com.bralador.bralador.activities.PhoneLoginEnterNumberActivity;

import app.actions.CallbackAction;

import app.callbacks2.CredentialCallbacks;

import app.threading2.ChatSender;

import events.EventPoster;

import j.k;

import auth.providers.FontCallback;

public final class EmailLoginAction implements FontCallback, EventPoster {
    public final int kind;
    public final ChatSender presenter;

    public EmailLoginAction(final ChatSender presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
    private void signInWithEmail(final k activity, final String email, final String password) {

    }
    private void onSignInSuccess() {

    }
    private void onSignInFailure() {

    }
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (kind) {
            // Both branches return false, so no activity result is ever reported as handled.
            case 0:  return false;
            default: return false;
        }
    }

    @Override
    public void signOut() {
        switch (kind) {
            case 0: break;
            default: break;
        }
    }

    @Override
    public void startSignIn(final Activity activity) {
        switch (kind) {
            case 0:  activity.startActivityForResult(new Intent(activity, EmailLoginActivity.class), 101); break;
            // Plain startActivity is used here, so no result comes back to handleActivityResult.
            default: activity.startActivity(new Intent(activity, PhoneLoginEnterNumberActivity.class)); break;
        }
    }

    @Override
    public void signInWithCredentials(k activity, String email, String password) {
        switch (kind) {
            case 0:
                AuthCredential credential = EmailAuthProvider.getCredential(email, password);
                // The credential and the email travel in a CallbackAction with code 11, delivered
                // through post to CredentialCallbacks.
                post(CredentialCallbacks.class, new CallbackAction(11, credential, email));
                break;
            default: break;
        }
    }
}
