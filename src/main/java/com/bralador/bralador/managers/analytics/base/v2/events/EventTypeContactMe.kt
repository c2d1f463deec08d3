/*
 * Defines the contact-me screen's analytics events. Each one passes a name and a map built on
 * baseParameters, tagged screen=contact_me, to AnalyticsEventTypeGeneral with the default
 * providers.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

abstract class EventTypeContactMe(name: String, parameters: Map<String, String> = baseParameters(), providers: List<String> = AnalyticsEventType.allProviders) :
    AnalyticsEventTypeGeneral(
        name = name,
        parameters = parameters,
        providers = providers
    ) {
    companion object {
        private const val screenName = "contact_me"

        private fun baseParameters() = mutableMapOf("screen" to screenName)
    }

    data class TapSendButton(
        val didEnterPhone: Boolean,
        val didEnterEmail: Boolean
    ) : EventTypeContactMe(
            name = "btn_send_scr_contact_me",
            parameters = baseParameters().apply {
                /**
                 * Reports only whether a phone number or email was entered, as "true" or "false",
                 * and never the values themselves.
                 */
                put("did_enter_phone", didEnterPhone.toString())
                put("did_enter_email", didEnterEmail.toString())
            }
        )

    /**
     * Singleton objects, so their parameter maps are built once and shared by every use.
     */
    object ViewScreen : EventTypeContactMe(
        name = "scr_contact_me",
        parameters = baseParameters()
    )

    object TapCloseButton : EventTypeContactMe(
        name = "btn_close_scr_contact_me",
        parameters = baseParameters()
    )
}
