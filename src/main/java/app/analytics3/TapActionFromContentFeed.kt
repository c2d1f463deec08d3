/*
 * Content-feed action event sending suggestionId under the key suggestion_id.
 */
package app.analytics3

data class TapActionFromContentFeed(val suggestionId: String) : ScreenEventType(
    "tap_action_from_contentFeed_scr",
    mapOf(
        Pair("suggestion_id", suggestionId)
    )
)
