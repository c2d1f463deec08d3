/*
 * Holds the preference file names and keys shared by the preference helper. A file name picks a
 * SharedPreferences file and a key picks an entry inside it. Prefix constants are combined with an
 * id to give one entry per goal, message or purchase.
 */
package com.bralador.bralador.sharedprefers

const val PREFS_PRIVACY_IS_VERIFY = "sp_privacy_verify_v2"
const val PREFS_PRIVACY_FILE_NAME = "preferences_privacy"
const val PREFS_GENERAL_DATA_FILE_NAME = "preferences_general_data"

const val CONVERSION_DEEP_LINK_DATA = "conversion_deep_link_data"
/**
 * Prefix only; the goal id is appended to it when the key is built.
 */
const val GOAL_OPTIONS_SCREEN_SEEN_PREFIX = "goal_options_screen_seen_"
const val MEDIA_MESSAGE_SEEN_PREFIX = "media_message_seen_"

const val PREFS_DEV_CUSTOM_ENV_URL = "sp_custom_environment_url"
const val PREFS_DEV_SHOW_LOGS = "sp_dev_show_logs"
const val PREFS_DEV_SETTINGS_FILE_NAME = "preferences_dev_settings"

/**
 * Used as a whole key even though it starts with an underscore.
 */
const val PERIOD_FOR_RE_ASK_NOTIFICATION_PERMISSION = "_period_for_re_ask_notification_permission"

const val PREFS_DYNAMIC_LINK_CAMPAIGN = "prefs_dynamic_link_campaign"

const val NAVIGATION_TOOL_TIP = "_navigation_tool_tip_"
const val NAVIGATION_TOOL_TIP_FILE = "_navigation_tool_tip_file"

const val REACTIONS_TOOLTIP_SHOWN_DATE = "_reactions_tooltip_shown_date"

const val HELPERS_FEED_FIRST_REACTION_SHOWN = "helpers_feed_first_reaction_shown"
const val INSTANT_CHAT_OPENED_ALREADY = "instant_chat_opened_already"
/**
 * A prefix only; the purchase token is appended to it when building the key.
 */
const val PURCHASE_SUCCESS_REPORTED_PREFIX = "purchase_success_reported_"
const val CONVERSATION_MEMBERSHIP_MESSAGE_SHOWN = "conversation_membership_message_shown"
