/*
 * Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served): the signed-in user made
 * from the sign-in input; its ID token is signed by the stand-in issuer (com.bralador.stubs.StubTokens).
 */
package com.google.firebase.auth;

import com.bralador.stubs.StubTokens;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;

public class FirebaseUser {
    final String uid;
    final String email;
    final String phoneNumber;
    final String displayName;
    final String provider;

    FirebaseUser(String uid, String email, String phoneNumber, String displayName, String provider) {
        this.uid = uid;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.displayName = displayName;
        this.provider = provider;
    }

    /** A fresh ID token, valid for an hour, naming this user and its sign-in provider. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", StubTokens.ISSUER);
        claims.addProperty("sub", uid);
        claims.addProperty("user_id", uid);
        if (email != null) claims.addProperty("email", email);
        if (phoneNumber != null) claims.addProperty("phone_number", phoneNumber);
        if (displayName != null) claims.addProperty("name", displayName);
        claims.addProperty("sign_in_provider", provider);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        return Tasks.forResult(new GetTokenResult(StubTokens.sign(claims), provider));
    }
}
