/*
 * Reads and writes app flags, developer settings, deep link data and timestamps in private
 * SharedPreferences files, opening the file by name on every call instead of caching it. Each
 * setter writes through apply(), so the new value is in memory at once and reaches disk in the
 * background. Getters fall back to a default when a key is absent, and timestamps use 0 to mean
 * unset. clearAll wipes three stores but not the dev settings or navigation tooltip files.
 */
package com.bralador.bralador.sharedprefers

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.android.billingclient.api.Purchase
import com.bralador.bralador.core.logger.Logger

import org.joda.time.DateTime

class SharedPrefsUtils(val context: Context, val logger: Logger) {

    private val TAG = SharedPrefsUtils::class.java.simpleName

    /**
     * Every accessor goes through here; MODE_PRIVATE keeps the file readable only by this app.
     */
    private fun getPrefsByFileName(prefsFileName: String): SharedPreferences {
        return context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE)
    }

    fun isUserConfirmPrivacy() =
        getPrefsByFileName(PREFS_PRIVACY_FILE_NAME).getBoolean(PREFS_PRIVACY_IS_VERIFY, false)

    fun setUserConfirmPrivacy(value: Boolean) {
        logger.d(TAG, "set isUserConfirmPrivacy to $value")

        getPrefsByFileName(PREFS_PRIVACY_FILE_NAME).edit().putBoolean(PREFS_PRIVACY_IS_VERIFY, value).apply()
    }

    /**
     * The empty default makes an absent key return an empty string, which the non-null assertion
     * then lets through.
     */
    fun getCustomBaseUrl(): String =
        getPrefsByFileName(PREFS_DEV_SETTINGS_FILE_NAME).getString(PREFS_DEV_CUSTOM_ENV_URL, "")!!

    fun setCustomBaseUrl(value: String) {
        logger.d(TAG, "set baseUrl to $value")
        getPrefsByFileName(PREFS_DEV_SETTINGS_FILE_NAME).edit().putString(PREFS_DEV_CUSTOM_ENV_URL, value).apply()
    }

    fun getShowLogs() = getPrefsByFileName(PREFS_DEV_SETTINGS_FILE_NAME).getBoolean(PREFS_DEV_SHOW_LOGS, false)

    fun setShowLogs(value: Boolean) {
        logger.d(TAG, "set showLogs to [$value]")
        getPrefsByFileName(PREFS_DEV_SETTINGS_FILE_NAME).edit().putBoolean(PREFS_DEV_SHOW_LOGS, value).apply()
    }

    /**
     * Returns null when nothing has been stored; passing null to the setter removes the key, since
     * SharedPreferences treats a null string as a removal.
     */
    fun getConversionDeepLinkOnBoardingRoomData() = getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME)
            .getString(CONVERSION_DEEP_LINK_DATA, null)

    fun setConversionDeepLinkOnBoardingRoomData(value: String?) {
        logger.d(TAG, "set conversionDeepLinkData to [$value]")
        getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME).edit().putString(CONVERSION_DEEP_LINK_DATA, value).apply()
    }

    /**
     * Defaults to an empty string rather than null, so callers see an empty string both before any
     * value is set and after null is stored.
     */
    fun getDynamicLinkCampaignUrl(): String? {
        return getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME).getString(PREFS_DYNAMIC_LINK_CAMPAIGN, "")
    }

    fun setDynamicLinkCampaignUrl(value: String?) {
        logger.d(TAG, "set dynamic link url campaign $value")
        getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME).edit().putString(PREFS_DYNAMIC_LINK_CAMPAIGN, value).apply()
    }

    /**
     * Writes a flag for each goal; the key format must match the one getGoalNotAchievedScreenShown
     * reads, or the flag is never found.
     */
    fun markGoalNotAchievedScreenShown(goalId: String) {
        getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME)
            .edit()
            .putBoolean("$GOAL_OPTIONS_SCREEN_SEEN_PREFIX}_$goalId", true)
            .apply()
    }

    fun getGoalNotAchievedScreenShown(goalId: String) =
        getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME)
            .getBoolean("$GOAL_OPTIONS_SCREEN_SEEN_PREFIX}_$goalId", false)

    /**
     * Each type gets its own flag key, so marking a type that is already marked changes nothing.
     */
    fun markCampaignMessageShown(type: String) {
        getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME)
            .edit()
            .putBoolean("campaign_message_shown_$type", true)
            .apply()
    }

    fun getHelpersFeedFirstReactionShown() =
        getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME)
            .getBoolean(HELPERS_FEED_FIRST_REACTION_SHOWN, false)

    fun setHelpersFeedFirstReactionShown(value: Boolean) {
        logger.d(TAG, "set $HELPERS_FEED_FIRST_REACTION_SHOWN to [$value]")
        getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME).edit().putBoolean(HELPERS_FEED_FIRST_REACTION_SHOWN, value)
            .apply()
    }

    /**
     * Backed directly by preferences, so every read returns the stored value and every write
     * persists it.
     */
    var instantChatOpenedAlready: Boolean
        get() = getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME).getBoolean(INSTANT_CHAT_OPENED_ALREADY, false)
        set(value) {
            getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME).edit().putBoolean(INSTANT_CHAT_OPENED_ALREADY, value).apply()
        }

    fun isMediaMessageShown(messageId: String) =
        getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME).getBoolean("$MEDIA_MESSAGE_SEEN_PREFIX}_$messageId", false)

    fun markMediaMessageShown(messageId: String) {
        getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME)
            .edit()
            .putBoolean("$MEDIA_MESSAGE_SEEN_PREFIX}_$messageId", true)
            .apply()
    }

    /**
     * Returns null for the 0 sentinel; otherwise rebuilds the time from epoch millis, so a stored
     * 1000 gives a DateTime one second after the epoch in the default time zone.
     */
    fun getPastPeriod(): DateTime? {
        val timestamp = getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME)
            .getLong(PERIOD_FOR_RE_ASK_NOTIFICATION_PERMISSION, 0)
        if (timestamp == 0L) {
            return null
        }
        return DateTime(timestamp)
    }

    /**
     * Stored as epoch millis so getPastPeriod can rebuild it; storing the epoch instant itself
     * would read back as null.
     */
    fun setPeriod(dateTime: DateTime) {
        getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME)
            .edit()
            .putLong(PERIOD_FOR_RE_ASK_NOTIFICATION_PERMISSION, dateTime.millis)
            .apply()
    }

    /**
     * Defaults to true, so the tooltip shows until setNavigationToolTip(false) is called; the flag
     * lives in its own file, which clearAll does not touch.
     */
    fun needShowNavigationToolTip(): Boolean {
        return getPrefsByFileName(NAVIGATION_TOOL_TIP_FILE)
            .getBoolean(NAVIGATION_TOOL_TIP, true)
    }

    fun setNavigationToolTip(isNeedShow: Boolean) {
        getPrefsByFileName(NAVIGATION_TOOL_TIP_FILE)
            .edit()
            .putBoolean(NAVIGATION_TOOL_TIP, isNeedShow)
            .apply()
    }

    /**
     * Follows the same 0-means-unset rule as getPastPeriod and reads the key that
     * setReactionsTileShownDate writes.
     */
    fun getReactionsTooltipShownDate(): DateTime? {
        val timestamp = getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME)
            .getLong(REACTIONS_TOOLTIP_SHOWN_DATE, 0)
        if (timestamp == 0L) {
            return null
        }

        return DateTime(timestamp)
    }

    fun setReactionsTileShownDate(dateTime: DateTime) {
        getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME)
            .edit()
            .putLong(REACTIONS_TOOLTIP_SHOWN_DATE, dateTime.millis)
            .apply()
    }

    /**
     * Keyed by the purchase token, so each purchase is recorded once.
     */
    fun isPurchaseSuccessReported(purchase: Purchase) =
        getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME)
            .getBoolean("$PURCHASE_SUCCESS_REPORTED_PREFIX${purchase.purchaseToken}", false)

    /**
     * Writes the same token-based key that isPurchaseSuccessReported reads.
     */
    fun purchaseSuccessReported(purchase: Purchase) {
        getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME)
            .edit()
            .putBoolean("$PURCHASE_SUCCESS_REPORTED_PREFIX${purchase.purchaseToken}", true)
            .apply()
    }

    var conversationMembershipMessageShown: Boolean
        get() = getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME).getBoolean(CONVERSATION_MEMBERSHIP_MESSAGE_SHOWN, false)
        set(value) {
            getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME).edit().putBoolean(CONVERSATION_MEMBERSHIP_MESSAGE_SHOWN, value).apply()
        }

    /**
     * Clears the default preferences plus the privacy and general data files, each through its own
     * editor; apply() empties memory at once and disk later.
     */
    fun clearAll() {
        logger.d(TAG, "clearAll()")
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply()
        getPrefsByFileName(PREFS_PRIVACY_FILE_NAME).edit().clear().apply()
        getPrefsByFileName(PREFS_GENERAL_DATA_FILE_NAME).edit().clear().apply()
    }
}
