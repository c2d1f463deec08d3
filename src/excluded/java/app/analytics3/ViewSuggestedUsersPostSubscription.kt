package app.analytics3

import formatting.StringFormatter

/**
 * Sends the screen type as its only entry, keyed "screenType".
 */
data class ViewSuggestedUsersPostSubscription(val type: String) : MapScreenEventType(
    "view_suggestedUsers_scr",
    StringFormatter.singletonMap("screenType", type)
)
