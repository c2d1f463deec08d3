/*
 * Describes sending a watchlist message from the compose screen, with the terms text as its only
 * parameter. Equality and hash depend on terms alone.
 */
package app.analytics.events

class SendWatchlistMessageClick(
    val terms: String
) : ComposeMsgEvent(
    "btn_send_watchlist_scr_compose_msg",
    linkedMapOf("screen" to "compose_msg").apply {
        put("terms", terms)
    },
    0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SendWatchlistMessageClick) {
            return false
        }
        if (terms != other.terms) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = terms.hashCode()

    override fun toString(): String = "BtnSendWatchlistScreenComposeMessage(terms=$terms)"
}
