/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google Sign-In: a sign-in service, not
 * rebuilt; the served client needs Google Play services on the device). The sign-in intent asks the device's
 * account picker (Google's own screen, not rebuilt here); chosenAccount is that picker's answer for the account
 * the user picks: the account with an ID token for the client id that asked, made from the input. The token is
 * unsigned: the Firebase Auth stand-in reads its claims, and the stub backend trusts only Firebase's token.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.UUID;

public final class GoogleSignIn {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_CLIENT_ID = "serverClientId";
    private static final String EXTRA_ACCOUNT = "googleSignInAccount";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The picked account from the picker's answer; an answer without one (cancelled) fails with ApiException. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account == null) return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        return Tasks.forResult(account);
    }

    /** The account picker's answer to this sign-in intent when the user picks the account of this email. */
    public static Intent chosenAccount(Intent signInIntent, String email, String displayName) {
        String subject = UUID.nameUUIDFromBytes(email.trim().toLowerCase().getBytes(StandardCharsets.UTF_8)).toString();
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", "https://accounts.google.com");
        claims.addProperty("aud", signInIntent.getStringExtra(EXTRA_CLIENT_ID));
        claims.addProperty("sub", subject);
        claims.addProperty("email", email);
        claims.addProperty("name", displayName);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        String idToken = b64("{\"alg\":\"none\"}") + "." + b64(claims.toString()) + ".";
        GoogleSignInAccount account = GoogleSignInAccount.zaa(subject, idToken, email, displayName, null, null, null,
                now + 3600, subject, new HashSet<Scope>());
        return new Intent().putExtra(EXTRA_ACCOUNT, account);
    }

    private static String b64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
