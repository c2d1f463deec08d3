/*
 * Analytics events for the notification approval onboarding screen: opening it, turning
 * notifications on and choosing later. No case adds parameters, so each singleton carries only the
 * screen entry and targets every provider in AnalyticsEventType.allProviders.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class EventTypeNotification(
    name: String,
    parameters: MutableMap<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {
    companion object {
        private val screenName = "approve_nots_onboarding"

        /**
         * Builds a new map on every call, so the three singletons never share one map.
         */
        private fun baseParameters() = mutableMapOf("screen" to screenName)
    }

    object OpenScreenEvent : EventTypeNotification(
        name = "scr_approve_nots_onboarding",
    )

    object NotificationApprovedEvent : EventTypeNotification(
        name = "btn_turn_on_scr_approve_nots_onboarding",
    )

    object NotificationSkipEvent : EventTypeNotification(
        name = "btn_later_scr_approve_nots_onboarding",
    )
}
