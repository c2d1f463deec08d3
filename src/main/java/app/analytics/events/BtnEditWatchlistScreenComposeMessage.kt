/*
 * Records a watchlist edit on the compose message screen, with the given terms stored as attribute
 * text.
 */
package app.analytics.events

data class BtnEditWatchlistScreenComposeMessage(
    val terms: String
) : ComposeMsgEvent(
    "btn_edit_watchlist_scr_compose_msg",
    linkedMapOf(
        "screen" to "compose_msg"
    ).apply {
        /**
         * The linked map keeps insertion order, so "screen" comes before "terms".
         */
        this["terms"] = terms
    },
    0
) {
    override fun toString(): String {
        return "BtnEditWatchlistScreenComposeMessage(terms=$terms)"
    }
}
