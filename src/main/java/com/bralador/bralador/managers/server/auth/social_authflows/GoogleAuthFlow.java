/*
 * Google sign-in: login starts the Google sign-in activity, and the host must forward its result
 * to onActivityResult. That method reads the account, fetches an OAuth access token off the UI
 * thread and reports a Firebase credential, the token and the email to social login listeners. The
 * sign-in client is built lazily once and reused by login, logout and token fetching. Both login
 * overloads take the same path, ignoring the credential arguments.
 */
package com.bralador.bralador.managers.server.auth.social_authflows;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GoogleAuthProvider;
import com.bralador.bralador.R;
import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.managers.interfaces.ThreadManager;
import com.bralador.bralador.managers.server.auth.interfaces.AuthFlow;
import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider;
import com.bralador.bralador.managers.server.auth.interfaces.events.AuthActionResult;
import com.bralador.bralador.managers.server.auth.interfaces.events.OnSocialLoginListener;

import java.io.IOException;

public class GoogleAuthFlow implements AuthFlow, EventSender, Constants {

    /**
     * Request code tying the started sign-in activity to its result in onActivityResult.
     */
    private static final int RC_SIGN_IN = 10001;
    private final Context mContext;
    private final ThreadManager mThreadManager;

    private GoogleSignInClient googleSignInClient;

    public GoogleAuthFlow(final Context context, final ThreadManager threadManager) {
        mContext = context;
        mThreadManager = threadManager;
    }

    /**
     * Builds the client on first use and caches it; the options request an ID token for the web
     * client id resource, which later becomes the Firebase credential, plus the email address.
     */
    private GoogleSignInClient getSignInClient() {

        if (googleSignInClient != null) return googleSignInClient;

        GoogleSignInOptions gSO =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(mContext.getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build();

        this.googleSignInClient = GoogleSignIn.getClient(mContext, gSO);

        return this.googleSignInClient;

    }

    @Override
    public void login(final AppCompatActivity activity, String phoneNumberOrEmail, String verificationCode) {
        login(activity);
    }

    @Override
    public void login(final Activity activity) {
        activity.startActivityForResult(getSignInClient().getSignInIntent(), RC_SIGN_IN);
    }

    @Override
    public void logout() {
        getSignInClient().signOut();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes return false; any other result code, errors
        // included, proceeds and is later reported as success or failure.
        if (requestCode == RC_SIGN_IN && resultCode != Activity.RESULT_CANCELED) {
            sendEvent(AuthActionResult.class, (result) -> result.onUserAuthenticationStarted(AuthProvider.GOOGLE));

            final Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(data);

            // GoogleAuthUtil.getToken blocks on network I/O and must not run on the main thread,
            // so the work is posted at background priority.
            mThreadManager.post(ThreadManager.Priority.BACKGROUND, () -> {

                try {

                    // Throws ApiException when sign-in failed, which routes to the failure event
                    // below.
                    final GoogleSignInAccount result = signedInAccountFromIntent.getResult(ApiException.class);

                    // Requests an OAuth2 access token with the email and profile scopes for the
                    // signed-in account.
                    final String token = GoogleAuthUtil.getToken(getSignInClient().getApplicationContext(),
                            result.getAccount(),
                            "oauth2:email profile", new Bundle());

                    // Completion is posted back at UI priority; the ID token builds the Firebase
                    // credential and the access token travels alongside it.
                    mThreadManager.post(ThreadManager.Priority.UI, () -> {
                        sendEvent(OnSocialLoginListener.class,
                                (listener) -> listener.onSocialLoginCompleted(GoogleAuthProvider.getCredential(result.getIdToken(), null), token, result.getEmail()));
                    });


                } catch (ApiException e) {
                    sendEvent(OnSocialLoginListener.class, (listener) -> listener.onSocialLoginFailed());
                } catch (GoogleAuthException e) {
                    e.printStackTrace();
                    sendEvent(OnSocialLoginListener.class, (listener) -> listener.onSocialLoginFailed());
                } catch (IOException e) {
                    e.printStackTrace();
                    sendEvent(OnSocialLoginListener.class, (listener) -> listener.onSocialLoginFailed());
                }
            });

            // True means the result was consumed here, even though the login finishes
            // asynchronously.
            return true;
        } else {
            return false;
        }
    }
}
