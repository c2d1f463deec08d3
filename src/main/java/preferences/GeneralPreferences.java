/*
 * Wraps Android SharedPreferences for a few app settings, opening the named private file on every
 * call through getPreferences. The campaign link, tutorial flag and push token share one file, and
 * the privacy confirmation is kept in a separate file. Every write uses apply, so changes are
 * saved asynchronously.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import logging.LogFacade;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralPreferences {
    public static final String KEY_PUSH_TOKEN_UPDATED = "_last_updated_push_token_date_";
    public static final String KEY_DYNAMIC_URL = "prefs_dynamic_link_campaign";
    public static final String KEY_PRIVACY = "sp_privacy_verify_v2";
    /**
     * Name of the file that holds the campaign, tutorial flag and push token entries.
     */
    public static final String NAME_COMMUNITY_DATA = "preferences_general_data";
    public static final String NAME_PRIVACY = "preferences_privacy";
    public static final String PUSH_NOTIFICATION_TOKEN = "pushNotificationToken";
    public final Context context;
    public final LogFacade logger;
    public final String tag;

    public GeneralPreferences(Context context, LogFacade logger) {
        this.context = context;
        this.logger = logger;
        this.tag = GeneralPreferences.class.getSimpleName();
    }

    public final String getDynamicLinkCampaign() {
        // Returns an empty string when no campaign has been stored.
        return getPreferences(NAME_COMMUNITY_DATA).getString(KEY_DYNAMIC_URL, "");
    }

    public final SharedPreferences getPreferences(String name) {
        return this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final void markCommunityScreenTutorialSeen() {
        SharedPreferences.Editor edit = getPreferences(NAME_COMMUNITY_DATA).edit();
        edit.putBoolean("community_screen_tutorial", true);
        edit.apply();
    }

    public final void setDynamicLinkCampaign(String campaign) {
        this.logger.debug(this.tag, Intrinsics.stringPlus("set dynamic link url campaign ", campaign), new Throwable[0]);
        getPreferences(NAME_COMMUNITY_DATA).edit().putString(KEY_DYNAMIC_URL, campaign).apply();
    }

    /**
     * Storing a null token clears the entry but leaves the last-updated time unchanged. A non-null
     * token also records the current time in milliseconds under KEY_PUSH_TOKEN_UPDATED.
     */
    public final void setPushNotificationToken(String token) {
        getPreferences(NAME_COMMUNITY_DATA).edit().putString(PUSH_NOTIFICATION_TOKEN, token).apply();
        if (token != null) {
            BaseDateTime dateTime = new DateTime();
            // This is a separate edit, so the token and its timestamp are applied as two commits
            // rather than one.
            getPreferences(NAME_COMMUNITY_DATA).edit().putLong(KEY_PUSH_TOKEN_UPDATED, dateTime.getMillis()).apply();
        }
    }

    public final void setPrivacyVerified() {
        this.logger.debug(this.tag, "set isUserConfirmPrivacy to true", new Throwable[0]);
        // Only ever sets the flag to true; nothing here clears it.
        getPreferences(NAME_PRIVACY).edit().putBoolean(KEY_PRIVACY, true).apply();
    }
}
