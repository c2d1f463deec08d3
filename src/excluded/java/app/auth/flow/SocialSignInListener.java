/*
 * Continues signInWithCredential once Firebase accepts the credential. Both modes do the same
 * work: they derive the provider from the credential, store it as currentProvider, start the
 * profile update and log the sign-in.
 */
package app.auth.flow;

import app.auth.AuthProvider;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.bralador.bralador.managers.server.auth.models.AuthAdditionalDetails;

public final class SocialSignInListener implements OnSuccessListener {
    public final int mode;
    public final AuthCredential credential;
    public final String displayName;

    public SocialSignInListener(AuthCallbackTarget authCallbackTarget, AuthCredential authCredential, String str, int i) {
        this.mode = i;
        this.authManager = authCallbackTarget;
        this.credential = authCredential;
        this.displayName = str;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = mode;
        AuthResult authResult = (AuthResult) obj;
        switch (i) {
            case 0:
                {
                    AuthCredential authCredential = credential;
                    AuthProvider from = AuthProvider.from(authCredential.getProvider());
                    AuthCallbackTarget authManager = this.authManager;
                    // Set before updateUserProfile, so the shared object names this provider while
                    // the token request is pending.
                    authManager.currentProvider = from;
                    // Null params and a null email mean the later server request carries the
                    // stored dynamic link campaign.
                    authManager.updateUserProfile(authResult, new AuthAdditionalDetails(from, displayName), null, null);
                    // The credential's provider string is passed as the first argument, so a
                    // non-null provider logs a login event rather than a registration.
                    authManager.reportSignIn(authCredential.getProvider(), authManager.currentProvider);
                    return;
                }
            default:
                {
                    AuthCredential authCredential2 = credential;
                    AuthProvider from2 = AuthProvider.from(authCredential2.getProvider());
                    AuthCallbackTarget authManager2 = this.authManager;
                    authManager2.currentProvider = from2;
                    authManager2.updateUserProfile(authResult, new AuthAdditionalDetails(from2, displayName), null, null);
                    authManager2.reportSignIn(authCredential2.getProvider(), authManager2.currentProvider);
                    return;
                }
        }
    }

    public final AuthCallbackTarget authManager;
}
