/*
 * Handles the server's reply to a sign-in request in one of two modes. Mode 0 follows a token
 * refresh sent by AuthTokenListener, and mode 1 follows a profile sign-in sent by
 * AuthTokenSuccessListener. In both modes, errors end in reportError on the shared
 * AuthCallbackTarget.
 */
package app.auth.flow;

import app.callbacks.MultiTaskHandler;
import app.callbacks2.ActionCallbacks;
import app.chat.BaseRequestCallback;

import com.bralador.bralador.managers.server.users.models.UserResponse;

public final class AuthFlow extends BaseRequestCallback {
    public final int mode;

    public AuthFlow(AuthCallbackTarget authCallbackTarget, int i) {
        this.mode = i;
        this.authManager = authCallbackTarget;
    }

    /**
     * Both modes report the throwable's message, which already clears signingIn.
     */
    @Override
    public final void onError(Throwable th) {
        switch (mode) {
            case 0:
                authManager.reportError(th.getMessage());
                authManager.signingIn = false;
                return;
            default:
                authManager.reportError(th.getMessage());
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        // Mode 0 posts the response with handler code 4 and then clears signingIn, which ends the
        // refresh that refreshToken started.
        switch (mode) {
            case 0:
                {
                    UserResponse userResponse = (UserResponse) obj;
                    post(ActionCallbacks.class, new MultiTaskHandler(4, this, userResponse));
                    this.authManager.signingIn = false;
                    return;
                }
            default:
                {
                    UserResponse userResponse2 = (UserResponse) obj;
                    AuthCallbackTarget authManager = this.authManager;
                    Boolean bool = userResponse2.success;
                    // Success needs a true success flag and a user; a null flag counts as failure.
                    // On success the stored dynamic link campaign is set to null before the
                    // response is posted with code 5.
                    if (bool != null && bool.booleanValue() && userResponse2.user != null) {
                        authManager.userDataStore.setDynamicLinkCampaign(null);
                        post(ActionCallbacks.class, new MultiTaskHandler(5, this, userResponse2));
                        return;
                    } else {
                        String str = userResponse2.message;
                        // A failed reply without a message reports the fallback text
                        // "authenticate".
                        if (str == null) {
                            str = "authenticate";
                        }
                        authManager.reportError(str);
                        return;
                    }
                }
        }
    }

    public final AuthCallbackTarget authManager;
}
