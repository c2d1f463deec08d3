/*
 * Defines the analytics events for the promoted threads screen; each event builds its name and
 * parameters from the shared screen value and passes them up with the default provider list.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class SessionsInfoThreadsFullScreen(
    name: String,
    parameters: Map<String, String> = mutableMapOf(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {

    companion object {
        private const val screenName = "promoted_threads"

        /**
         * Returns a new map on each call, so one event's put calls never change another event's
         * parameters.
         */
        private fun baseParameters(): MutableMap<String, String> {
            return mutableMapOf("screen" to screenName)
        }
    }


    /**
     * The event name becomes "scr_promoted_threads", with parameters screen and community_name.
     */
    data class AllSessionsScreenShown(val communityName: String) :
        SessionsInfoThreadsFullScreen("scr_${screenName}", baseParameters().apply {
            put("community_name", communityName)
        })

    /**
     * The event name becomes "btn_thread_scr_promoted_threads", with parameters screen, thread_id
     * and community_name.
     */
    data class ClickThreadFromAllSessionScreen(val communityName: String, val threadId: String) :
        SessionsInfoThreadsFullScreen("btn_thread_scr_${screenName}", baseParameters().apply {
            put("thread_id", threadId)
            put("community_name", communityName)
        })

}
