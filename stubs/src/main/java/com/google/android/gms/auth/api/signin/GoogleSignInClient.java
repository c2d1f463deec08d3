/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In, not rebuilt): its
 * sign-in intent asks the device's account picker for an account for the options' server client id.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage(context.getPackageName())
                .putExtra(GoogleSignIn.EXTRA_CLIENT_ID, options.getServerClientId());
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    public Context getApplicationContext() {
        return context;
    }
}
