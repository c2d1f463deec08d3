/*
 * Reaction-tap event that sends reactionName under key type and type under key screenType.
 */
package app.analytics3

data class ClickReactionBtnFromFullScreen(val reactionName: String, val type: String) : MapScreenEventType(
    "tap_reaction_btn_from_suggestedUsers_scr",
    mapOf(
        Pair("type", reactionName),
        Pair("screenType", type)
    )
)
