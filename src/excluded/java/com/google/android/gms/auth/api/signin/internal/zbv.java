/*
 * Loader callbacks tied to one SignInHubActivity. onCreateLoader builds a zbc loader from the
 * activity and GoogleApiClient.getAllClients(). When that load finishes, the activity takes the
 * code from zba() and the Intent from zbb() as its result, then closes. Reset has nothing to
 * release.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Objects;

import loaderapp.FontCallback;

import loadercontent.ListUtils;

final class zbv implements FontCallback {

    final SignInHubActivity zba;

    public zbv(SignInHubActivity signInHubActivity, byte[] marker) {
        Objects.requireNonNull(signInHubActivity);
        this.zba = signInHubActivity;
    }

    @Override
    public final ListUtils onCreateLoader(int i, Bundle bundle) {
        SignInHubActivity signInHubActivity = this.zba;
        return new zbc(signInHubActivity, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(ListUtils loader, Object data) {
        Void result = (Void) data;
        SignInHubActivity signInHubActivity = this.zba;
        int resultCode = signInHubActivity.zba();
        Intent resultData = signInHubActivity.zbb();
        // setResult must run before finish() for the caller to receive this code and Intent.
        signInHubActivity.setResult(resultCode, resultData);
        signInHubActivity.finish();
    }

    @Override
    public final void onLoaderReset(ListUtils loader) {
    }
}
