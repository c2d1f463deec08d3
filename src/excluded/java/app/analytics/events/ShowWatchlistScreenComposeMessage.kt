package app.analytics.events

data class ShowWatchlistScreenComposeMessage(val terms: String) : ComposeMsgEvent(
    NAME,
    with(mutableMapOf("screen" to "compose_msg")) {
        /**
         * Ends with this because put returns the previous value, not the map.
         */
        put("terms", terms); this
    }
) {
    companion object {
        private const val NAME = "show_watchlist_scr_compose_msg"
    }
}
