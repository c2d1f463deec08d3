/*
 * Records a reaction tap on a home social feed card; HomeEvent takes the map first, with the index
 * converted to text.
 */
package app.analytics.events

data class TappedSocialReactionFromHomeScreen(val index: Int, val reaction: String) : HomeEvent(
    with(
        mutableMapOf(
            "screen" to "home"
        )
    ) {
        put("index", index.toString())
        put("reaction", reaction)
        this
    },
    "btn_reaction_social_feed_card_scr_home",
    0
)
