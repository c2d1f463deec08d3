/*
 * Defines the my-sessions screen's analytics events as three singleton objects. Each passes its
 * event name and a map with "screen" = "my_sessions" to AnalyticsEventTypeGeneral, using
 * AnalyticsEventType.allProviders as the provider list.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class MySessionsFullScreen(
    name: String,
    parameters: Map<String, String> = mutableMapOf(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters = parameters, providers = providers) {

    object MySessionsFullScreenShown : MySessionsFullScreen(
        "scr_my_sessions",
        baseParameters()
    )

    object ClickJoinSession : MySessionsFullScreen(
        "btn_join_session_scr_my_sessions",
        baseParameters()
    )

    object ClickSession : MySessionsFullScreen(
        "btn_session_scr_my_sessions",
        baseParameters()
    )

    companion object {
        private const val screenName = "my_sessions"

        /**
         * Builds a fresh map on each call, and each object calls it once, when the object is first
         * used.
         */
        private fun baseParameters(): MutableMap<String, String> {
            val parameters = mutableMapOf<String, String>()

            return parameters.apply {
                put("screen", screenName)
            }
        }
    }
}
