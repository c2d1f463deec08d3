package app.analytics3

import formatting.StringFormatter

/**
 * Screen event whose only parameter is context, keyed "context".
 */
data class ViewSelectCommunityScreen(val context: String) : ScreenEventType(
    "view_select_community_scr",
    StringFormatter.singletonMap("context", context)
)
