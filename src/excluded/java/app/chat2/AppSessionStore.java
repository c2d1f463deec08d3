/*
 * Wraps five keys of the "preferences_general_data" SharedPreferences file in PrefsValue objects
 * and answers several callbacks. onQueryChanged saves the given string under JWTToken and posts a
 * MultiTaskHandler(14) to TokenListener. onRefresh repeats that post only while a token is stored.
 * refresh removes three keys and then clears the default preferences and three named files. The
 * constructor registers the instance on the EventBus singleton before it builds the PrefsValue
 * fields.
 */
package app.chat2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.auth.ErrorReporter;
import app.auth.TokenListener;
import app.callbacks2.SessionCallback;
import app.callbacks5.RefreshCallback;
import app.chat.callbacks.SearchQueryListener;
import app.config.NetworkConfig;
import app.events3.Notifier;
import app.prefs.PrefsValue;
import app.startup.MultiTaskHandler;
import preferences.GeneralPreferences;
import events.EventBus;
import events.EventPoster;
import logging.LogFacade;

public final class AppSessionStore implements ErrorReporter, RefreshCallback, SearchQueryListener, Notifier, SessionCallback, EventPoster {
    public final GeneralPreferences preferenceStore;
    public final LogFacade logger;
    public final PrefsValue jwtTokenPref;
    public final PrefsValue seenFeedPref;
    public final PrefsValue seenAgeRestrictionPref;
    public final PrefsValue userTappedUnder17Pref;
    public final PrefsValue seenFirstTimeHelpersChatPref;

    public AppSessionStore(NetworkConfig networkConfig, Context context, GeneralPreferences generalPreferences, LogFacade logFacade) {
        this.preferenceStore = generalPreferences;
        this.logger = logFacade;
        EventBus.getInstance().register(new Object[]{this});
        SharedPreferences sharedPreferences = context.getSharedPreferences("preferences_general_data", 0);
        try {
            // Listing the key set is only logged, and any exception is swallowed so the
            // constructor still reaches the PrefsValue fields.
            this.logger.debug("sharedPreferences", sharedPreferences.getAll().keySet().toString());
        }
        catch (Exception e) {
            // diagnostics only
        }
        // All five PrefsValue objects share this one SharedPreferences instance, so an edit
        // through any of them lands in the same file.
        this.jwtTokenPref = new PrefsValue(this.logger, sharedPreferences, "JWTToken", null);
        this.seenFeedPref = new PrefsValue(this.logger, sharedPreferences, "seenFeed", null);
        this.seenAgeRestrictionPref = new PrefsValue(this.logger, sharedPreferences, "seenAgeRestriction", null);
        this.userTappedUnder17Pref = new PrefsValue(this.logger, sharedPreferences, "userTappedUnder17", null);
        this.seenFirstTimeHelpersChatPref = new PrefsValue(this.logger, sharedPreferences, "seenFirstTimeHelpersChat", null);
    }

    @Override
    public final void onQueryChanged(String string) {
        PrefsValue prefsValue = this.jwtTokenPref;
        // Writes through the wrapper's prefs and key directly. apply() updates the in-memory map
        // at once and saves to disk in the background, so anything reading the preferences after
        // the post below already sees the new token.
        prefsValue.prefs.edit().putString(prefsValue.key, string).apply();
        post(TokenListener.class, new MultiTaskHandler(14));
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onRefresh() {
        // Without a non-null token, TokenListener is not notified at all.
        if (this.jwtTokenPref.readString() != null) {
            post(TokenListener.class, new MultiTaskHandler(14));
        }
    }

    @Override
    public final void refresh() {
        // Only three of the five wrapped keys are removed one by one; seenAgeRestriction and
        // userTappedUnder17 are not removed here.
        this.jwtTokenPref.remove();
        this.seenFeedPref.remove();
        this.seenFirstTimeHelpersChatPref.remove();
        GeneralPreferences generalPreferences = this.preferenceStore;
        generalPreferences.logger.debug(generalPreferences.tag, "clearAll()");
        // Each clear().apply() empties the file in memory right away and writes it asynchronously;
        // the default preferences come from the Context held by GeneralPreferences.
        PreferenceManager.getDefaultSharedPreferences(generalPreferences.context).edit().clear().apply();
        generalPreferences.getPreferences("preferences_privacy").edit().clear().apply();
        generalPreferences.getPreferences("preferences_general_data").edit().clear().apply();
        generalPreferences.getPreferences("chat_tool_tips_file").edit().clear().apply();
    }
}
