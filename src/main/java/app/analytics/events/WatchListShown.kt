/*
 * Records that the watchlist was shown in group chat, with the terms list sent as a single string.
 */
package app.analytics.events

data class WatchListShown(val terms: List<*>) : GroupChatEventBase(
    "view_watchlist_scr_group_chat",
    linkedMapOf<String, String>(
        "screen" to "group_chat",
    ).apply {
        /**
         * A list's toString gives text such as "[a, b]", and an empty list gives "[]".
         */
        this["terms"] = terms.toString()
    },
    0
) {
    override fun toString(): String {
        return "WatchListShown(terms=$terms)"
    }
}
