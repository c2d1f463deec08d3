/*
 * Contract for a sign-in flow: start sign-in from an Activity, take activity results back with a
 * boolean reply, receive a successful sign-in's user and tokens, and reset.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;

import app.model.QuestionType;

public interface AuthCallback {
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
    void launchSignIn(Activity activity);
    void onSignInSuccess(QuestionType user, String accessToken, String idToken);
    void reset();
}
