/*
 * Analytics events for the rate-us dialog: its opening, the yes and no buttons, and sending or
 * dismissing feedback. Every case is a data class taking a context string, stored beside the
 * screen entry, so one action can be split by its context value.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class EventTypeRateUs(
    name: String,
    parameters: MutableMap<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {
    companion object {
        private val screenName = "dialog_rate_us"

        /**
         * Called once per event instance, so each gets its own map for the context key.
         */
        private fun baseParameters() = mutableMapOf("screen" to screenName)
    }

    /**
     * Instances with the same context are equal, since data class equality uses only the
     * constructor property.
     */
    data class OpenScreenEvent(val context: String) : EventTypeRateUs(
        name = "scr_dialog_rate_us",
        parameters = baseParameters().apply { put("context", context) }
    )

    data class ButtonYesClicked(val context: String) : EventTypeRateUs(
        name = "btn_yes_dialog_rate_us",
        parameters = baseParameters().apply { put("context", context) }
    )

    data class ButtonNoClicked(val context: String) : EventTypeRateUs(
        name = "btn_no_dialog_rate_us",
        parameters = baseParameters().apply { put("context", context) }
    )

    data class ButtonSendFeedbackClicked(val context: String) : EventTypeRateUs(
        name = "send_feedback_dialog_rate_us",
        parameters = baseParameters().apply { put("context", context) }
    )

    data class ButtonDismissFeedbackClicked(val context: String) : EventTypeRateUs(
        name = "dismiss_feedback_dialog_rate_us",
        parameters = baseParameters().apply { put("context", context) }
    )
}
