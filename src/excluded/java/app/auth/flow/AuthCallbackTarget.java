/*
 * Coordinates sign-in: a Firebase credential or the stored Firebase user yields an ID token, which
 * is sent to the app's server, and AuthFlow handles the server's reply. Each step's listener holds
 * this object and calls back into it, so updateUserProfile, reportSignIn and reportError are steps
 * shared by every path. The signingIn flag keeps refreshToken from running twice at once,
 * currentProvider records the provider in use, and FirebaseAuth is fetched lazily. The object
 * subscribes itself to the EventBus when it is built.
 */
package app.auth.flow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.analytics.events.LoginProviderSuccess;
import app.analytics.events.RegistrationProviderSuccess;
import app.analytics3.AttrRegistrationProviderSuccess;
import app.auth.AuthHandler;
import app.auth.AuthProvider;
import app.auth.providers.CredentialAuthHandler;
import app.callbacks2.ActionCallbacks;
import app.callbacks2.ErrorListener;
import app.callbacks2.GoogleAuthCallback;
import app.callbacks5.RefreshCallback;
import app.chat2.ToggleState;
import chat5.ChatRepository;
import app.chat6.ChatDependency;
import app.chat6.ScopeHolder;
import app.chat6.SuspendingTask;
import app.chat6.UserRepository;
import app.config.AppConfig;
import coroutines.CoroutineLauncher;
import app.jobs.CompletionHandler;
import app.lazy.LazyHolder;
import app.threading2.AuthRepositoryInterface;
import app.threading2.ChatSender;
import analytics.AnalyticsManager;
import analytics.EventSink;
import events.EventBus;
import events.EventPoster;
import logging.LogFacade;
import preferences.GeneralPreferences;
import signin.SignInFailureListener;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.bralador.bralador.managers.server.auth.models.AuthAdditionalDetails;
import com.bralador.bralador.managers.server.auth.models.SignUpParams;

public final class AuthCallbackTarget implements AuthRepositoryInterface, GoogleAuthCallback, ErrorListener, RefreshCallback, EventPoster {
    public static final int UNSET_CODE = 0;
    /**
     * Set by getHandler, and by SocialSignInListener before the profile update starts.
     */
    public AuthProvider currentProvider;
    public FirebaseAuth firebaseAuth;
    public AuthHandler authHandler;
    /**
     * Makes refreshToken ignore repeat calls; it is set there and cleared by reportError or by
     * AuthFlow mode 0. It is volatile so a write from any thread is seen by the next check.
     */
    public volatile boolean signingIn;
    /**
     * Mode 3: a failure reports the exception's own message; updateUserProfile uses it as its
     * failure listener.
     */
    public final AuthTokenListener failureHandler;
    /**
     * A LazyHolder that the listeners resolve to the ApiClient only once a token is ready to send.
     */
    public final Object authRepositoryProvider;
    public final EventSink eventTracker;
    public final LogFacade logger;
    public final Object chatSenderProvider;
    public final Object emailHandlerProvider;
    public final ChatRepository chatRepository;
    public final ChatDependency chatDependency;
    public final ScopeHolder scopeHolder;
    public final AppConfig appConfig;
    public final UserRepository userRepository;
    public final GeneralPreferences userDataStore;
    public final ToggleState toggleState;
    public final Context context;

    public AuthCallbackTarget(EventSink eventTracker, LazyHolder authRepositoryProvider, LogFacade logger, LazyHolder chatSenderProvider, LazyHolder emailHandlerProvider, ChatRepository chatRepository, ChatDependency chatDependency, ScopeHolder scopeHolder, AppConfig appConfig, UserRepository userRepository, ToggleState toggleState, GeneralPreferences userDataStore, Context context) {
        // A one-element array holding this object, the only subscriber passed to register.
        Object[] subscribers = new Object[1];
        this.signingIn = false;
        this.failureHandler = new AuthTokenListener(this, 3);
        this.authRepositoryProvider = authRepositoryProvider;
        this.eventTracker = eventTracker;
        this.logger = logger;
        this.chatSenderProvider = chatSenderProvider;
        this.emailHandlerProvider = emailHandlerProvider;
        this.chatRepository = chatRepository;
        this.chatDependency = chatDependency;
        this.scopeHolder = scopeHolder;
        this.appConfig = appConfig;
        this.userRepository = userRepository;
        this.userDataStore = userDataStore;
        this.toggleState = toggleState;
        this.context = context;
        subscribers[0] = this;
        EventBus.getInstance().register(subscribers);
    }

    /**
     * Returns true only for status 0. For any other status the user can fix, a non-cancelable
     * resolution dialog is shown, but false is still returned, so this call never lets the caller
     * go on.
     */
    public static boolean isPlayServicesAvailable(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(activity);
        // Offer the Play Services resolution dialog when the user can fix the problem.
        if (status != 0 && availability.isUserResolvableError(status)) {
            Dialog errorDialog = availability.getErrorDialog(activity, status, 2404);
            if (errorDialog != null) {
                errorDialog.setCancelable(false);
                if (!errorDialog.isShowing()) {
                    errorDialog.show();
                }
            }
        }
        return status == 0;
    }

    /**
     * A call while signingIn is true is ignored. Otherwise the flag is set and the ID token is
     * force-refreshed from Firebase. AuthTokenListener mode 0 then sends the token to the server,
     * and mode 1 reports a failure. With no Firebase user, the method signs out and logs instead.
     */
    @Override
    public final void refreshToken() {
        if (this.signingIn) {
            return;
        }
        this.signingIn = true;
        if (getFirebaseAuth().getCurrentUser() == null) {
            signOut();
            this.logger.logMessage("no current user");
            return;
        }
        getFirebaseAuth().getCurrentUser().getIdToken(true).addOnSuccessListener(new AuthTokenListener(this, 0))
                .addOnFailureListener(new AuthTokenListener(this, 1));
    }

    @Override
    public final void onRefresh() {
    }

    /**
     * Created on first use and reused after that.
     */
    public final FirebaseAuth getFirebaseAuth() {
        if (this.firebaseAuth == null) {
            this.firebaseAuth = FirebaseAuth.getInstance();
        }
        return this.firebaseAuth;
    }

    /**
     * Only whether the first argument is null matters: null logs a registration event plus an
     * attribution event, and anything else logs a login event, each tagged with the provider's
     * analyticsName. eventTracker must be an AnalyticsManager, or the cast throws. Example:
     * AuthTokenSuccessListener mode 1 passes null and logs a registration, while
     * SocialSignInListener passes the credential's provider string.
     */
    public final void reportSignIn(String displayName, AuthProvider authProvider) {
        EventSink eventTracker = this.eventTracker;
        if (displayName == null) {
            RegistrationProviderSuccess registrationEvent = new RegistrationProviderSuccess(authProvider.analyticsName);
            ((AnalyticsManager) eventTracker).trackEventProperties(registrationEvent);
            AttrRegistrationProviderSuccess attributionEvent = new AttrRegistrationProviderSuccess(authProvider.analyticsName);
            ((AnalyticsManager) eventTracker).trackAttribute(attributionEvent);
            return;
        }
        LoginProviderSuccess loginEvent = new LoginProviderSuccess(authProvider.analyticsName);
        ((AnalyticsManager) eventTracker).trackEventProperties(loginEvent);
    }

    /**
     * On success the flow continues in SocialSignInListener. An empty hint pairs mode 0 with
     * SignInFailureListener; any other hint pairs mode 1 with AuthTokenListener mode 2, which
     * reports the generic sign-in error text. A null hint throws at isEmpty.
     */
    public final void signInWithCredential(AuthCredential credential, String displayName, String hint) {
        if (hint.isEmpty()) {
            getFirebaseAuth().signInWithCredential(credential).addOnSuccessListener(new SocialSignInListener(this, credential, displayName, 0))
                    .addOnFailureListener(new SignInFailureListener(this));
            return;
        }
        getFirebaseAuth().signInWithCredential(credential).addOnSuccessListener(new SocialSignInListener(this, credential, displayName, 1))
                .addOnFailureListener(new AuthTokenListener(this, 2));
    }

    /**
     * Chooses by raw ordinal, not through AuthMethodSwitchMap: ordinal 2 gives the lazily resolved
     * email handler, 3 gives a new CredentialAuthHandler with flag 1, and every other ordinal
     * gives a new one with flag 0.
     */
    public final AuthHandler getHandler(AuthProvider provider) {
        this.currentProvider = provider;
        int ordinal = provider.ordinal();
        switch (ordinal) {
            case 2:
                return (AuthHandler) ((LazyHolder) this.emailHandlerProvider).getValue();
            default:
                {
                    Object chatSenderProvider = this.chatSenderProvider;
                    switch (ordinal) {
                        case 1:
                            return new CredentialAuthHandler((ChatSender) ((LazyHolder) chatSenderProvider).getValue(), 0);
                        case 3:
                            return new CredentialAuthHandler((ChatSender) ((LazyHolder) chatSenderProvider).getValue(), 1);
                        default:
                            return new CredentialAuthHandler((ChatSender) ((LazyHolder) chatSenderProvider).getValue(), 0);
                    }
                }
        }
    }

    /**
     * Error paths end here: it clears signingIn so refreshToken can run again, then posts the
     * message to ActionCallbacks listeners.
     */
    public final void reportError(String message) {
        this.signingIn = false;
        post(ActionCallbacks.class, new com.google.gson.internal.b_2(message, 7));
    }

    public final void signOut() {
        Throwable[] errors = new Throwable[0];
        this.logger.logInfo("i", "OnSignOut called", errors);
        // The same callback goes to both the completion handler and the suspending task.
        SwitchingCallback callback = new SwitchingCallback(this, 0);
        UserRepository userRepository = this.userRepository;
        // Launches the sign-out work on the repository's scope.
        CoroutineLauncher.launch(userRepository.scope, new CompletionHandler(userRepository, callback), null,
                new SuspendingTask(userRepository, callback, null, 1), 2);
    }

    /**
     * Force-refreshes the user's ID token. AuthTokenSuccessListener mode 0 then sends it to the
     * server with details, params and s, and failures go through failureHandler. A result without
     * a user reports an error and sends nothing.
     */
    public final void updateUserProfile(AuthResult result, AuthAdditionalDetails details, SignUpParams params, String s) {
        FirebaseUser user = result.getUser();
        AuthTokenListener failureHandler = this.failureHandler;
        if (user == null) {
            Throwable e = new RuntimeException("Can not update when user is null");
            // failureHandler.authManager is this object, so this is a direct reportError call.
            failureHandler.authManager.reportError(e.getMessage());
            return;
        }
        user.getIdToken(true).addOnSuccessListener(new AuthTokenSuccessListener(this, details, params, s))
                .addOnFailureListener(failureHandler);
    }
}
