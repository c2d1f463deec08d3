/*
 * Keeps the login token, the push notification token and several one-time flags in one private
 * shared preferences file, and reacts to auth and lifecycle events. A new token is written first
 * and then announced to JWTTokenAvailableListener subscribers, so they can read it back through
 * getJWTToken. At startup an already stored token is announced the same way. Logging out removes
 * the token and two of the flags, then asks SharedPrefsUtils to clear its own data.
 */
package com.bralador.bralador.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralador.bralador.config.Constants;
import com.bralador.bralador.core.event.EventBus;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.core.preference.BooleanPref;
import com.bralador.bralador.core.preference.StringPref;
import com.bralador.bralador.core.preference.sharedpreferences.SharedPreferencesFactory;
import com.bralador.bralador.events.OnApplicationCreatedListener;
import com.bralador.bralador.managers.events.AuthTokenChangeListener;
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenAvailableListener;
import com.bralador.bralador.managers.server.auth.interfaces.JWTTokenStore;
import com.bralador.bralador.managers.server.auth.interfaces.events.JWTTokenExpirationListener;
import com.bralador.bralador.managers.server.interfaces.LoginListener;
import com.bralador.bralador.sharedprefers.SharedPrefsUtils;

public class PreferencesManager implements JWTTokenStore, AuthTokenChangeListener, JWTTokenExpirationListener, LoginListener, OnApplicationCreatedListener, EventSender, Constants {

    private final SharedPrefsUtils mSharedPrefsUtils;
    private final Logger mLogger;
    private StringPref jwtToken;

    public StringPref pushNotificationToken;

    public BooleanPref seenFeed;
    public BooleanPref seenAgeRestriction;
    public BooleanPref userTappedUnder17;
    public BooleanPref seenGuideBot;
    public BooleanPref seenFirstTimeHelpersChat;

    public PreferencesManager(SharedPreferencesFactory sharedPreferencesFactory, Context context, SharedPrefsUtils sharedPrefsUtils, Logger logger) {
        mSharedPrefsUtils = sharedPrefsUtils;
        mLogger = logger;
        // Registers with the event bus, through which the token, login and application events
        // handled below reach this object.
        EventBus.getInstance().register(this);

        // Every preference below shares this one file, opened in private mode.
        final SharedPreferences mSharedPreferences = sharedPreferencesFactory.getSharedPreferences(context, "preferences_general_data", Context.MODE_PRIVATE);
        try {
            // Only the keys are logged, the stored values may hold tokens
            logger.action("Shared preferences:" + mSharedPreferences.getAll().keySet().toString());
        } catch (Exception ignored) {

        }

        jwtToken = new StringPref(mLogger, mSharedPreferences, "JWTToken");
        pushNotificationToken = new StringPref(mLogger, mSharedPreferences, "pushNotificationToken");

        // Only whether a token exists is logged, never its value.
        if(jwtToken.get() != null){
            mLogger.d("userToken", "present");
        }

        seenFeed = new BooleanPref(mLogger, mSharedPreferences, "seenFeed");
        seenAgeRestriction = new BooleanPref(mLogger, mSharedPreferences, "seenAgeRestriction");
        userTappedUnder17 = new BooleanPref(mLogger, mSharedPreferences, "userTappedUnder17");
        seenGuideBot = new BooleanPref(mLogger, mSharedPreferences, "seenGuideBot");
        seenFirstTimeHelpersChat = new BooleanPref(mLogger, mSharedPreferences, "seenFirstTimeHelpersChat");
    }

    @Override
    public String getJWTToken() {
        return jwtToken.get();
    }

    @Override
    public void onAuthTokenUpdated(String token) {
        // The token is saved before the event is sent, so listeners that call getJWTToken during
        // the event get the new value.
        jwtToken.set(token);

        sendEvent(JWTTokenAvailableListener.class, JWTTokenAvailableListener::onJWTTokenAvailable);
    }

    /**
     * Does nothing: an expired token stays stored until a new one replaces it or the user logs
     * out.
     */
    @Override
    public void onJWTTokenExpired() {
    }

    @Override
    public void onApplicationCreateFinished() {
        // Without a stored token nothing is sent, and listeners wait for onAuthTokenUpdated after
        // a login.
        if (jwtToken.get() != null) {
            sendEvent(JWTTokenAvailableListener.class, JWTTokenAvailableListener::onJWTTokenAvailable);
        }
    }

    @Override
    public void onLoggedOut() {
        // Only the token, seenFeed and seenFirstTimeHelpersChat are removed here;
        // pushNotificationToken, seenAgeRestriction, userTappedUnder17 and seenGuideBot are not
        // touched by this method.
        jwtToken.remove();
        seenFeed.remove();
        seenFirstTimeHelpersChat.remove();

        mSharedPrefsUtils.clearAll();
    }
}
