/*
 * Defines the fixed set of analytics events for the session info screen. Each nested data class
 * builds its event name and parameter map in its constructor and passes them to
 * AnalyticsEventTypeGeneral. Every event starts from a fresh map holding the screen key, then adds
 * the session name and id. Providers default to AnalyticsEventType.allProviders.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

/**
 * Being sealed, a when over these events can be exhaustive without an else branch; the parameters
 * default creates a new map per call.
 */
sealed class SessionsInfoScreen(
    name: String,
    parameters: MutableMap<String, String> = mutableMapOf(),
    providers: List<String> = AnalyticsEventType.allProviders,
    ) : AnalyticsEventTypeGeneral(
    name = name,
    parameters = parameters,
    providers = providers
) {
    /**
     * Private, so these keys and the map builder are reachable only inside this class and its
     * nested events.
     */
    private companion object {
        const val screenName = "session_info"
        const val keySessionName = "session_name"
        const val keySessionId = "session_id"

        /**
         * Returns a new map on every call, so no two events share or mutate the same parameter
         * map.
         */
        private fun baseParameters(): MutableMap<String, String> = mutableMapOf("screen" to screenName)
    }

    /**
     * Example: SessionsInfoScreenShown("Yoga", "42") gets name scr_session_info and parameters
     * {screen=session_info, session_name=Yoga, session_id=42}.
     */
    data class SessionsInfoScreenShown(
        val sessionName: String,
        val sessionId: String,
    ) :
        SessionsInfoScreen(
            name = "scr_session_info",
            parameters = baseParameters().apply {
                /**
                 * The keys differ from "screen", so each event ends up with exactly three entries.
                 */
                put(keySessionName, sessionName)
                put(keySessionId, sessionId)
            })

    /**
     * Data class equality compares only sessionName and sessionId, plus the concrete class, so two
     * clicks on the same session are equal.
     */
    data class ClickAddToCalendar(
        val sessionName: String,
        val sessionId: String,
    ) :
        SessionsInfoScreen(
            name = "btn_add_cal_scr_session_info",
            parameters = baseParameters().apply {
                put(keySessionName, sessionName)
                put(keySessionId, sessionId)
            })

    data class ClickDismissAddToCalendar(
        val sessionName: String,
        val sessionId: String,
    ) :
        SessionsInfoScreen(
            name = "btn_dismiss_cal_scr_session_info",
            parameters = baseParameters().apply {
                put(keySessionName, sessionName)
                put(keySessionId, sessionId)
            })

    /**
     * Same three parameters as the other events; only the event name sent to providers differs.
     */
    data class ClickJoinLiveSession(
        val sessionName: String,
        val sessionId: String,
    ) :
        SessionsInfoScreen(
            name = "btn_join_live_scr_session_info",
            parameters = baseParameters().apply {
                put(keySessionName, sessionName)
                put(keySessionId, sessionId)
            })
    data class ClickEnterGroup(
        val sessionName: String,
        val sessionId: String,
    ) :
        SessionsInfoScreen(
            name = "btn_enter_group_scr_session_info",
            parameters = baseParameters().apply {
                put(keySessionName, sessionName)
                put(keySessionId, sessionId)
            })
    data class ClickJoinGroup(
        val sessionName: String,
        val sessionId: String,
    ) :
        SessionsInfoScreen(
            name = "btn_join_group_scr_session_info",
            parameters = baseParameters().apply {
                put(keySessionName, sessionName)
                put(keySessionId, sessionId)
            })
    /**
     * Tracks opening the overflow menu itself, separate from the menu items below.
     */
    data class ClickOverflowMenu(
        val sessionName: String,
        val sessionId: String,
    ) :
        SessionsInfoScreen(
            name = "btn_menu_scr_session_info",
            parameters = baseParameters().apply {
                put(keySessionName, sessionName)
                put(keySessionId, sessionId)
            })
    data class ClickMenuAddToCalendar(
        val sessionName: String,
        val sessionId: String,
    ) :
        SessionsInfoScreen(
            name = "btn_menu_add_cal_scr_session_info",
            parameters = baseParameters().apply {
                put(keySessionName, sessionName)
                put(keySessionId, sessionId)
            })
    /**
     * Recorded under the event name btn_leave_scr_session_info.
     */
    data class ClickLeaveGroupMenu(
        val sessionName: String,
        val sessionId: String,
    ) :
        SessionsInfoScreen(
            name = "btn_leave_scr_session_info",
            parameters = baseParameters().apply {
                put(keySessionName, sessionName)
                put(keySessionId, sessionId)
            })
}
