/*
 * Defines the analytics events for the ask-for-advice screen, each passing its name, its
 * parameters (always including "screen") and by default all providers up to
 * AnalyticsEventTypeGeneral.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class AskForAdviceScreen private constructor(
    name: String,
    parameters: MutableMap<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(
    name,
    parameters,
    providers
) {
    private companion object {
        private const val screenName = "ask_for_advice"

        /**
         * Returns a new map on each call, so counts added by one event never appear in another
         * event's parameters.
         */
        private fun baseParameters() = mutableMapOf<String, String>(
            "screen" to screenName
        )
    }

    // scr_ask_for_advice
    object InputScreenViewed : AskForAdviceScreen("scr_$screenName")

    // btn_next_scr_ask_for_advice
    data class ClickNextInputScreen(
        val titleLength: Int,
        val bodyLength: Int
    ) : AskForAdviceScreen("btn_next_scr_$screenName", baseParameters().apply {
        /**
         * The map holds only strings, so a 12-character title is sent as "12".
         */
        put("title_char_count", titleLength.toString())
        put("body_char_count", bodyLength.toString())
    })
}
