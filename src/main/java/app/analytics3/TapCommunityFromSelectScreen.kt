/*
 * Community-selection tap event carrying the context string as its parameter.
 */
package app.analytics3


data class TapCommunityFromSelectScreen(val context: String) : ScreenEventType(
    "tap_community_from_select_scr",
    mapOf("context" to context)
)
