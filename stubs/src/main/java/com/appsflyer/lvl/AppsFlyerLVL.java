/*
 * Stand-in for com.appsflyer.lvl.AppsFlyerLVL, the AppsFlyer SDK's optional licence-verification
 * module (not served here). The SDK links against it on its event path and asks it for a Play
 * licensing answer about the install; with no Play licensing service on this machine the check
 * reports a failure, as the module does when the service cannot be reached.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    /** The SDK's callback for the answer. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("Play licensing service not available"));
    }
}
