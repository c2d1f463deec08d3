/*
 * Analytics events for the email check inbox screen: it being shown and its support and sign-in
 * button events. All three are parameterless singletons sent to every provider in
 * AnalyticsEventType.allProviders.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class EventTypeResetConfirm(
    name: String,
    parameters: MutableMap<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {
    companion object {
        /**
         * Same text as the shown event's name below, so that event's name and screen parameter
         * match.
         */
        private val screenName = "scr_email_check_inbox"

        private fun baseParameters() = mutableMapOf("screen" to screenName)
    }

    object ResetConfirmScreenShown :
        EventTypeResetConfirm(
            name = "scr_email_check_inbox",
        )

    object ResetConfirmSupport : EventTypeResetConfirm(
        name = "btn_support_scr_email_check_inbox",
    )

    object ResetConfirmCheckInbox : EventTypeResetConfirm(
        name = "btn_sign_in_scr_email_check_inbox",
    )
}
