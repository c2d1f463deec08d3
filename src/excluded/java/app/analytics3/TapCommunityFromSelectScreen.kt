package app.analytics3

import formatting.StringFormatter

/**
 * Uses the same "context" key as ViewSelectCommunityScreen.
 */
data class TapCommunityFromSelectScreen(val context: String) : ScreenEventType(
    "tap_community_from_select_scr",
    StringFormatter.singletonMap("context", context)
)
