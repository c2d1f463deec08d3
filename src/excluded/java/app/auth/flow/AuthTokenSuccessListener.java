/*
 * Continues an auth flow after a Firebase task succeeds, in one of two modes set by the
 * constructor. Mode 0 receives a fresh ID token and sends the sign-in request to the server. Mode
 * 1 receives a sign-in result and starts a profile update, which in turn creates a mode 0
 * listener. The two constructors store their strings differently: mode 0 keeps the email in email,
 * while mode 1 keeps its first string in email and its second in payload.
 */
package app.auth.flow;

import app.auth.AuthProvider;
import app.lazy.LazyHolder;
import app.network.ApiClient;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GetTokenResult;
import com.bralador.bralador.managers.server.auth.models.AuthAdditionalDetails;
import com.bralador.bralador.managers.server.auth.models.AuthBody;
import com.bralador.bralador.managers.server.auth.models.SignUpParams;

public final class AuthTokenSuccessListener implements OnSuccessListener {
    public final int mode;
    public final Object payload;
    public final AuthCallbackTarget authManager;
    public final String email;
    public final SignUpParams signUpParams;

    public AuthTokenSuccessListener(AuthCallbackTarget authManager, AuthAdditionalDetails authAdditionalDetails, SignUpParams signUpParams, String str) {
        this.mode = 0;
        this.authManager = authManager;
        this.payload = authAdditionalDetails;
        this.signUpParams = signUpParams;
        email = str;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                {
                    AuthAdditionalDetails authAdditionalDetails = (AuthAdditionalDetails) payload;
                    String token = ((GetTokenResult) obj).getToken();
                    AuthCallbackTarget authManager = this.authManager;
                    String str = email;
                    // The stored campaign is attached only when email is null; an explicit email
                    // sends no campaign.
                    String dynamicLinkCampaign = str != null ? null : authManager.userDataStore.getDynamicLinkCampaign();
                    SignUpParams signUpParams = this.signUpParams;
                    AuthBody authBody = new AuthBody(token, authAdditionalDetails, dynamicLinkCampaign, signUpParams, str);
                    ((ApiClient) ((LazyHolder) authManager.authRepositoryProvider).getValue()).authApi.signIn(authBody).enqueue(new AuthFlow(authManager, 1));
                    return;
                }
            default:
                {
                    String str2 = (String) payload;
                    AuthResult authResult = (AuthResult) obj;
                    AuthCallbackTarget authManager = this.authManager;
                    AuthProvider provider = AuthProvider.PASSWORD;
                    String str3 = email;
                    // The payload string becomes the email of the next mode 0 listener. Example:
                    // email "a" and a null payload give details built from "a", and the later
                    // token request then carries the stored campaign because its email is null.
                    authManager.updateUserProfile(authResult, new AuthAdditionalDetails(str3, provider), signUpParams, str2);
                    // The first argument is null, so this logs a registration event.
                    authManager.reportSignIn(null, provider);
                    return;
                }
        }
    }

    public AuthTokenSuccessListener(AuthCallbackTarget authManager, String str, SignUpParams signUpParams, String str2) {
        this.mode = 1;
        this.authManager = authManager;
        this.email = str;
        this.signUpParams = signUpParams;
        payload = str2;
    }
}
