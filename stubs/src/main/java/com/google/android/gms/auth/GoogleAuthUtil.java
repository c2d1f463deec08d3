/*
 * Stand-in for com.google.android.gms.auth.GoogleAuthUtil (Google's OAuth token call, which needs Google Play
 * services: not rebuilt). The access token is made from the input: the account and the scope it was asked for.
 */
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope, Bundle extras) throws IOException, GoogleAuthException {
        if (account == null || account.name == null) throw new GoogleAuthException("BadUsername");
        if (scope == null || !scope.startsWith("oauth2:")) throw new GoogleAuthException("BadScope");
        return "stub-oauth2." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString((account.name + " " + scope.substring("oauth2:".length())).getBytes(StandardCharsets.UTF_8));
    }
}
