/*
 * Google sign-in provider. startSignIn launches Google's sign-in intent with request code 10001.
 * handleActivityResult accepts only that code with a non-cancelled result: it posts
 * MultiTaskHandler(4) to ActionCallbacks and moves the returned account task to a background
 * thread through the dispatcher. The client is built on first use and then reused for sign-in and
 * sign-out. Credential sign-in ignores email and password and starts the Google flow.
 */
package auth.login;

import app.dispatch.DispatchTask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.bralador.bralador.R;

import j.k;

import app.chat2.ThreadDispatcher;

import app.threading2.ThreadMode;

import app.callbacks2.ActionCallbacks;

import app.startup.MultiTaskHandler;

import events.EventPoster;

import auth.providers.FontCallback;

public final class GoogleSignInHandler implements FontCallback, EventPoster {
    public GoogleSignInClient googleClient;
    /**
     * Builds the client once, requesting an ID token for the default_web_client_id string resource
     * and the user's email, then caches it in googleClient for later calls.
     */
    public final GoogleSignInClient getGoogleClient() {
        if (googleClient != null) {
            return googleClient;
        }
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleClient = GoogleSignIn.getClient(context, gso);
        return googleClient;
    }

    public final Context context;
    public final ThreadDispatcher executor;
    public GoogleSignInHandler(final Context context, final ThreadDispatcher executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10001) {
            // 0 is Activity.RESULT_CANCELED, so a cancelled sign-in falls through and returns
            // false.
            if (resultCode != 0) {
                post(ActionCallbacks.class, new MultiTaskHandler(4));
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                // The task goes into a DispatchTask with code 20 together with this handler, run
                // on ThreadMode.BACKGROUND.
                executor.dispatch(ThreadMode.BACKGROUND, new DispatchTask(20, this, task));
                // true tells the caller this result was consumed.
                return true;
            }
        }
        return false;
    }

    @Override
    public void signOut() {
        getGoogleClient().signOut();
    }

    @Override
    public void startSignIn(Activity activity) {
        // 10001 must match the code checked in handleActivityResult, or the result is never picked
        // up.
        activity.startActivityForResult(getGoogleClient().getSignInIntent(), 10001);
    }

    @Override
    public void signInWithCredentials(k activity, String email, String password) {
        startSignIn(activity);
    }
}
