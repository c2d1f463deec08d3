/*
 * Runs every sign-in route to the same end: a Firebase sign-in, a forced fresh Firebase ID token
 * from updateUserToken, then the server exchange in authenticate. Social and custom-token flows
 * report back through OnSocialLoginListener events, which arrive because the constructor registers
 * this object on the EventBus. No method returns an outcome; results travel as events, either
 * onUserAuthenticationCompleted after the token and user are handed on, or
 * onUserAuthenticationFailed through reportError. The only session state read here is Firebase's
 * current user, which is why a refused or failed server exchange also signs Firebase out.
 */
package com.bralador.bralador.managers.server.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.bralador.bralador.core.event.EventBus;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.fragments.delete_account.DeleteAccountListener;
import com.bralador.bralador.managers.AppInitiationManager;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.events.AuthTokenChangeListener;
import com.bralador.bralador.managers.events.ExistingUserListener;
import com.bralador.bralador.managers.interfaces.Authenticator;
import com.bralador.bralador.managers.interfaces.Router;
import com.bralador.bralador.managers.server.auth.interfaces.AuthProvider;
import com.bralador.bralador.managers.server.auth.interfaces.AuthService;
import com.bralador.bralador.managers.server.auth.interfaces.events.AuthActionResult;
import com.bralador.bralador.managers.server.auth.interfaces.events.OnEmailSent;
import com.bralador.bralador.managers.server.auth.interfaces.events.OnSocialLoginListener;
import com.bralador.bralador.managers.server.auth.models.AuthAdditionalDetails;
import com.bralador.bralador.managers.server.auth.models.AuthBody;
import com.bralador.bralador.managers.server.auth.models.DeleteAccountBody;
import com.bralador.bralador.managers.server.auth.models.DeleteAccountResponse;
import com.bralador.bralador.managers.server.auth.models.GetUserProviderByEmailResponse;
import com.bralador.bralador.managers.server.auth.social_authflows.CustomTokenAuthFlow;
import com.bralador.bralador.managers.server.auth.social_authflows.EmailAuthFlow;
import com.bralador.bralador.managers.server.auth.social_authflows.GoogleAuthFlow;
import com.bralador.bralador.managers.server.auth.social_authflows.PhoneAuthFlow;
import com.bralador.bralador.managers.server.interfaces.LoginListener;
import com.bralador.bralador.managers.server.interfaces.ServerConfig;
import com.bralador.bralador.managers.server.users.models.UserResponse;
import com.bralador.bralador.repositories.MyCommunitiesRepo;
import com.bralador.bralador.repositories.MyUserRepo;
import com.bralador.bralador.repositories.conversations.ConversationsRepo;
import com.bralador.bralador.sharedprefers.SharedPrefsUtils;
import com.bralador.bralador.sockets.PusherManager;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's Authenticator: signs in to Firebase through the social flows, then exchanges the
 * Firebase ID token for the server's JWT (/api/auth/authenticate). The JWT reaches the token
 * store through AuthTokenChangeListener; the outcome reaches the screens through AuthActionResult.
 */
public class FirebaseAuthenticator implements Authenticator, OnSocialLoginListener, EventSender {

    /**
     * Tag passed with every log line written by this class.
     */
    private static final String TAG = "FirebaseAuthenticator";

    private final AnalyticsManager mAnalyticsManager;
    /**
     * Lazy holders: each dependency is created on its first getValue call rather than when this
     * object is built, and the same instance is returned on later calls.
     */
    private final Lazy<ServerConfig> mServerConfig;
    private final Logger mLogger;
    private final Lazy<Router> mRouter;
    /**
     * The Google flow is read through this one lazy instance both when login starts and in
     * onActivityResult, so the result reaches the flow that started it.
     */
    private final Lazy<GoogleAuthFlow> mGoogleAuthFlow;
    private final PusherManager mPusherManager;
    private final MyUserRepo mMyUserRepo;
    private final MyCommunitiesRepo mMyCommunitiesRepo;
    private final ConversationsRepo mConversationsRepo;
    private final AppInitiationManager mAppInitiationManager;
    private final SharedPrefsUtils mSharedPrefsUtils;
    private final Context mContext;

    public FirebaseAuthenticator(AnalyticsManager analyticsManager, Lazy<ServerConfig> serverConfig, Logger logger,
                                 Lazy<Router> router, Lazy<GoogleAuthFlow> googleAuthFlow, PusherManager pusherManager,
                                 MyUserRepo myUserRepo, MyCommunitiesRepo myCommunitiesRepo,
                                 ConversationsRepo conversationsRepo, AppInitiationManager appInitiationManager,
                                 SharedPrefsUtils sharedPrefsUtils, Context context) {
        mAnalyticsManager = analyticsManager;
        mServerConfig = serverConfig;
        mLogger = logger;
        mRouter = router;
        mGoogleAuthFlow = googleAuthFlow;
        mPusherManager = pusherManager;
        mMyUserRepo = myUserRepo;
        mMyCommunitiesRepo = myCommunitiesRepo;
        mConversationsRepo = conversationsRepo;
        mAppInitiationManager = appInitiationManager;
        mSharedPrefsUtils = sharedPrefsUtils;
        mContext = context;
        // Receives the social flows' OnSocialLoginListener events.
        EventBus.getInstance().register(this);
    }

    /**
     * Read on each use rather than cached; getInstance returns the default Firebase app's auth
     * object.
     */
    private FirebaseAuth firebaseAuth() {
        return FirebaseAuth.getInstance();
    }

    /**
     * Resolved from the server config at each call, so each request builds on the service it
     * currently provides.
     */
    private AuthService authService() {
        return mServerConfig.getValue().getAuthService();
    }

    @Override
    public boolean isLoggedIn() {
        // Checks only the Firebase session, not whether a server JWT is stored; the sign-outs in
        // authenticate keep the two from drifting apart after a refused exchange.
        return firebaseAuth().getCurrentUser() != null;
    }

    @Override
    public void sendResetPasswordEmail(String email) {
        // The outcome reaches screens only as OnEmailSent events; on failure they get the
        // exception's message, which can be null.
        firebaseAuth().sendPasswordResetEmail(email)
                .addOnSuccessListener(v -> sendEvent(OnEmailSent.class, l -> l.onResetPasswordEmailSent(email)))
                .addOnFailureListener(e -> sendEvent(OnEmailSent.class, l -> l.onResetPasswordFailedToSend(e.getMessage())));
    }

    @Override
    public void signOut(Context context) {
        mLogger.i(TAG, "OnSignOut called");
        // The Google flow's session is cleared as well as Firebase's, before logout listeners are
        // told.
        mGoogleAuthFlow.getValue().logout();
        firebaseAuth().signOut();
        // PreferencesManager drops the stored JWT on this event.
        sendEvent(LoginListener.class, LoginListener::onLoggedOut);
    }

    @Override
    public void createUser(String email, String password, String username) {
        // A new Firebase account continues into createUser(AuthResult, String), which carries the
        // username on to the server exchange.
        firebaseAuth().createUserWithEmailAndPassword(email, password)
                .addOnSuccessListener(result -> createUser(result, username))
                .addOnFailureListener(e -> reportError(e.getMessage()));
    }

    @Override
    public void isUserExists(String email, ExistingUserListener existingUserListener) {
        // Runs asynchronously; the ExistingUserListener hears only of a successful lookup, while
        // failures go out as an authentication failure event instead.
        authService().getUserProviderByEmail(email).enqueue(new Callback<GetUserProviderByEmailResponse>() {
            @Override
            public void onResponse(Call<GetUserProviderByEmailResponse> call, Response<GetUserProviderByEmailResponse> response) {
                GetUserProviderByEmailResponse body = response.body();
                if (response.isSuccessful() && body != null) {
                    // The listener gets the provider that holds the email, null when no account does.
                    existingUserListener.onUserExists(body.getProvider());
                } else {
                    // A non-2xx reply and an empty body both report the same fixed message.
                    reportError("userProvider");
                }
            }

            @Override
            public void onFailure(Call<GetUserProviderByEmailResponse> call, Throwable t) {
                mLogger.e(TAG, "Failed to look up the user's provider", t);
                reportError(t.getMessage());
            }
        });
    }

    @Override
    public void updateUserToken(AuthResult authResult, AuthAdditionalDetails additionalDetails) {
        // A sign-in result without a user stops here with a failure event; Firebase is left as it
        // is.
        FirebaseUser user = authResult.getUser();
        if (user == null) {
            reportError("Can not update when user is null");
            return;
        }
        // true forces Firebase to mint a new ID token instead of returning a cached one, so the
        // server receives a fresh token.
        user.getIdToken(true)
                .addOnSuccessListener(tokenResult -> authenticate(tokenResult.getToken(), additionalDetails))
                .addOnFailureListener(e -> reportError(e.getMessage()));
    }

    @Override
    public void createUser(AuthResult authResult, String username) {
        // Email sign-up path: for username "ana" the server receives AuthAdditionalDetails("ana",
        // PASSWORD) with the new account's ID token.
        updateUserToken(authResult, new AuthAdditionalDetails(username, AuthProvider.PASSWORD));
    }

    @Override
    public void loginWith(AuthProvider provider, Activity activity) {
        // Google reuses its lazy flow; phone, custom-token and email flows are made new on each
        // call, and any provider not listed falls through to the email flow.
        switch (provider) {
            case GOOGLE:
                mGoogleAuthFlow.getValue().login(activity);
                break;
            case PHONE:
                new PhoneAuthFlow(mRouter.getValue()).login(activity);
                break;
            case CUSTOM_TOKEN:
                new CustomTokenAuthFlow(mRouter.getValue(), authService(), mLogger).login(activity);
                break;
            default:
                new EmailAuthFlow(mRouter.getValue()).login(activity);
                break;
        }
    }

    @Override
    public void signInWithCustomToken(String token) {
        // The started event goes out before Firebase is contacted; completion or failure follows
        // later from authenticate or reportError.
        sendEvent(AuthActionResult.class, r -> r.onUserAuthenticationStarted(AuthProvider.CUSTOM_TOKEN));
        firebaseAuth().signInWithCustomToken(token)
                .addOnSuccessListener(result -> updateUserToken(result, new AuthAdditionalDetails(AuthProvider.CUSTOM_TOKEN, token)))
                .addOnFailureListener(e -> reportError(e.getMessage()));
    }

    /** The account's password goes to the server's customTokenLogin, whose token then signs in. */
    @Override
    public void loginWithCustomToken(AppCompatActivity context, String token, String email) {
        // A new flow per call, given the router, the auth service and the logger.
        new CustomTokenAuthFlow(mRouter.getValue(), authService(), mLogger).login(context, email, token);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns whether the Google flow consumed this activity result.
        return mGoogleAuthFlow.getValue().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loginWithEmail(AppCompatActivity context, String email, String password) {
        new EmailAuthFlow(mRouter.getValue()).login(context, email, password);
    }

    @Override
    public void deleteUser(String feedback) {
        DeleteAccountBody body = new DeleteAccountBody();
        // The feedback text is the only field this method sets on the request body.
        body.deleteFeedback = feedback;
        authService().deleteUser(body).enqueue(new Callback<DeleteAccountResponse>() {
            @Override
            public void onResponse(Call<DeleteAccountResponse> call, Response<DeleteAccountResponse> response) {
                DeleteAccountResponse result = response.body();
                // A non-2xx reply or an empty body falls to the failure event below.
                if (response.isSuccessful() && result != null) {
                    // A deletion request (no direct deletion) keeps the account, and the session.
                    if (result.getDeleted()) signOut(mContext);
                    // Listeners get the response whether the account was removed at once or only a
                    // deletion was requested; when it was removed, the sign-out above has already
                    // run.
                    sendEvent(DeleteAccountListener.class, l -> l.onUserDeleted(result));
                } else {
                    sendEvent(DeleteAccountListener.class, DeleteAccountListener::onUserDeleteFailed);
                }
            }

            @Override
            public void onFailure(Call<DeleteAccountResponse> call, Throwable t) {
                mLogger.e(TAG, "Failed to delete the user", t);
                // A network failure is logged and then reported with the same failure event as a
                // refused request.
                sendEvent(DeleteAccountListener.class, DeleteAccountListener::onUserDeleteFailed);
            }
        });
    }

    @Override
    public void loginWithPhone(String phoneNumber, Activity context, PhoneAuthProvider.OnVerificationStateChangedCallbacks onVerificationStateChangedCallbacks) {
        // The 60-second timeout bounds how long Firebase waits to read the SMS code automatically
        // before the callbacks are told it timed out.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, context, onVerificationStateChangedCallbacks);
    }

    // ---- OnSocialLoginListener: a flow finished its part; sign in to Firebase, then the server ----

    @Override
    public void onSocialLoginCompleted(AuthCredential credential, String token, String email) {
        // The credential's provider id is mapped once, and the same provider goes into the started
        // event and the details sent to the server.
        AuthProvider provider = AuthProvider.from(credential.getProvider());
        sendEvent(AuthActionResult.class, r -> r.onUserAuthenticationStarted(provider));
        firebaseAuth().signInWithCredential(credential)
                .addOnSuccessListener(result -> updateUserToken(result, new AuthAdditionalDetails(provider, token)))
                .addOnFailureListener(e -> reportError(e.getMessage()));
    }

    @Override
    public void onCustomTokenLoginCompleted(String socialLoginToken, String email) {
        // The email is not used; signInWithCustomToken sends its own started event and continues
        // the usual chain.
        signInWithCustomToken(socialLoginToken);
    }

    @Override
    public void onCustomTokenLoginFailed(Throwable throwable) {
        // A flow's failure is reported as an authentication failure using the throwable's message,
        // which may be null.
        reportError(throwable.getMessage());
    }

    @Override
    public void onSocialLoginFailed() {
        // A social flow that failed gives no reason, so a fixed message is reported.
        reportError("authenticate");
    }

    /**
     * Exchanges a Firebase ID token for the server's JWT, with the stored campaign link (an accepted
     * access code's) as the target link; a refused exchange stores no token.
     */
    private void authenticate(String idToken, AuthAdditionalDetails additionalDetails) {
        // The stored campaign URL is sent as it is, alongside the ID token and the additional
        // details.
        AuthBody authBody = new AuthBody(idToken, additionalDetails, mSharedPrefsUtils.getDynamicLinkCampaignUrl());
        authService().performAuthenticate(authBody).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                UserResponse body = response.body();
                // A refusal can carry a UserResponse in the error body; it is parsed so the
                // server's message can be shown. The error body stream is read here and cannot be
                // read again.
                if (body == null && response.errorBody() != null) {
                    try {
                        body = new Gson().fromJson(response.errorBody().charStream(), UserResponse.class);
                    } catch (RuntimeException e) {
                        // Malformed error JSON makes Gson throw a RuntimeException, which leaves
                        // no body and so falls back to the generic message.
                        body = null;
                    }
                }
                // All four parts are needed: for example, success true with a null token still
                // counts as a refusal.
                if (body != null && Boolean.TRUE.equals(body.success) && body.user != null && body.token != null) {
                    // A final copy, so the lambdas below can capture the response.
                    final UserResponse done = body;
                    // The JWT is handed to token listeners before the user is stored and before
                    // completion is announced.
                    sendEvent(AuthTokenChangeListener.class, l -> l.onAuthTokenUpdated(done.token));
                    mMyUserRepo.updateUser(done.user);
                    sendEvent(AuthActionResult.class, r -> r.onUserAuthenticationCompleted(done.user));
                    return;
                }
                // The Firebase session is dropped too, so a refused user is not left half signed in.
                firebaseAuth().signOut();
                // The server's own message is preferred; without a body or message the fixed text
                // "authenticate" is reported.
                reportError(body != null && body.message != null ? body.message : "authenticate");
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                // A network failure also drops the Firebase session, matching the refusal path
                // above.
                firebaseAuth().signOut();
                reportError(t.getMessage());
            }
        });
    }

    /**
     * The single failure path: logs a warning and tells AuthActionResult listeners, passing on the
     * message even when it is null.
     */
    private void reportError(String message) {
        mLogger.w(TAG, "Sign-in failed: " + message);
        sendEvent(AuthActionResult.class, r -> r.onUserAuthenticationFailed(message));
    }
}
