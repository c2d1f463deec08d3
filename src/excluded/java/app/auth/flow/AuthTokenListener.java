/*
 * Listens to Firebase token and sign-in tasks for AuthCallbackTarget; the mode chosen at
 * construction affects only how failures are reported.
 */
package app.auth.flow;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;
import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.auth.models.AuthBody;

import app.lazy.LazyHolder;
import app.network.ApiClient;

public final class AuthTokenListener implements OnSuccessListener, OnFailureListener {
    public final int mode;

    public AuthTokenListener(AuthCallbackTarget authCallbackTarget, int i) {
        this.mode = i;
        this.authManager = authCallbackTarget;
    }

    /**
     * Mode 1 (refresh) and mode 3 (profile update) report the exception's own message. Mode 2
     * (sign-in with a non-empty hint) reports the generic sign-in string, and any other mode
     * reports the generic sign-up string.
     */
    @Override
    public void onFailure(Exception exc) {
        int mode = this.mode;
        AuthCallbackTarget authManager = this.authManager;
        switch (mode) {
            case 1:
                authManager.reportError(exc.getMessage());
                return;
            case 2:
                authManager.reportError(authManager.context.getString(R.string.sign_in_general_error_message));
                return;
            case 3:
                authManager.reportError(exc.getMessage());
                return;
            default:
                authManager.reportError(authManager.context.getString(R.string.sign_up_general_error_message));
                return;
        }
    }

    /**
     * Every mode sends the fresh token alone, with no extra details, to the server's sign-in
     * endpoint, and handles the reply with AuthFlow mode 0.
     */
    @Override
    public void onSuccess(Object obj) {
        String token = ((GetTokenResult) obj).getToken();
        AuthBody authBody = new AuthBody(token, null);
        AuthCallbackTarget authManager = this.authManager;
        ((ApiClient) ((LazyHolder) authManager.authRepositoryProvider).getValue()).authApi.signIn(authBody).enqueue(new AuthFlow(authManager, 0));
    }

    public final AuthCallbackTarget authManager;
}
