package app.analytics.events

/**
 * Records the watchlist shown on the compose message screen, with the terms string added after the
 * screen.
 */
data class ShowWatchlistScreenComposeMessage(val terms: String) : ComposeMsgEvent(
    NAME,
    with(linkedMapOf("screen" to "compose_msg")) {
        put("terms", terms); this
    },
    0
) {
    companion object {
        private const val NAME = "show_watchlist_scr_compose_msg"
    }
}
