/*
 * Defines the analytics events for the access code screen as a closed set of subclasses of
 * AnalyticsEventTypeGeneral. Each event name ends in "scr_access_code", and each parameter map
 * holds screen = access_code. Events go to AnalyticsEventType.allProviders unless a subclass
 * passes other providers.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class EventTypeAccessCode(
    name: String,
    parameters: Map<String, String> = Companion.baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) :
    AnalyticsEventTypeGeneral(
        name,
        parameters,
        providers
    ) {
    companion object {
        private const val screenName = "access_code"

        private fun baseParameters(): MutableMap<String, String> {
            return mutableMapOf(
                "screen" to screenName
            )
        }
    }

    object OpenScreenEvent :
        EventTypeAccessCode(
            name = "scr_$screenName",
            parameters = baseParameters()
        )

    data class SendAccessCode(
        val code: String
    ) :
        EventTypeAccessCode(
            name = "btn_send_scr_$screenName",
            parameters = baseParameters().apply {
                /**
                 * SendAccessCode("ABC") sends {screen=access_code, code=ABC}.
                 */
                this["code"] = code
            }
        )

    object ClickContinueWithNoAccessCode :
        EventTypeAccessCode(
            name = "btn_skip_scr_$screenName",
            parameters = baseParameters()
        )

    /**
     * The valid and invalid results carry only the screen entry, not the code that was checked.
     */
    object ValidAccessCode :
        EventTypeAccessCode(
            name = "valid_code_scr_$screenName",
            parameters = baseParameters()
        )

    object InvalidAccessCode :
        EventTypeAccessCode(
            name = "invalid_code_scr_$screenName",
            parameters = baseParameters()
        )
}
