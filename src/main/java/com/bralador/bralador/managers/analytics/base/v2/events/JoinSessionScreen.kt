/*
 * Models the join-session screen's analytics events as a sealed hierarchy over
 * AnalyticsEventTypeGeneral, each with a fixed event name, a string parameter map seeded with
 * screen=join_session, and all providers by default.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class JoinSessionScreen(
    name: String,
    parameters: Map<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {

    // scr_join_session (shown)
    object JoinSessionScreenShown : JoinSessionScreen("scr_join_session")

    // btn_session_scr_join_session (session clicked)
    data class ClickSessionFromJoinSession(
        val communityName : String,
        val communityId: String
        ) : JoinSessionScreen("btn_session_scr_join_session", baseParameters().apply {
        /**
         * apply returns the same fresh map, so this event sends three entries: screen,
         * community_id and community_name.
         */
        this["community_id"] = communityId
        this["community_name"] = communityName
    })

    companion object {
        const val screenNameHome = "join_session"
        private fun baseParameters(): MutableMap<String, String> = mutableMapOf("screen" to screenNameHome)
    }
}
