/*
 * Records a tap on a session item on the home screen, with session id and live and participant
 * flags as text.
 */
package app.analytics.events

data class TappedHomeSessionItem(
    val sessionId: String,
    val isLive: Boolean,
    val isParticipant: Boolean
) : HomeEvent(
    mutableMapOf(
        "screen" to "home",
    ).apply {
        this["session_id"] = sessionId
        this["is_live"] = isLive.toString()
        /**
         * The participant flag is sent under the key "is_member", not "is_participant".
         */
        this["is_member"] = isParticipant.toString()
    },
    "btn_session_scr_home",
    0
) {

    override fun toString(): String {
        return "TappedHomeSessionItem(sessionId=$sessionId, isLive=$isLive, isParticipant=$isParticipant)"
    }
}
