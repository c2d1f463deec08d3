/*
 * Analytics events for the helper certification screen; each case hands its fixed name, a screen
 * parameter and every provider in AnalyticsEventType.allProviders to AnalyticsEventTypeGeneral.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class EventTypeHelperCertification(
    name: String,
    parameters: MutableMap<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {
    companion object {
        private val screenName = "helper_cert"

        private fun baseParameters() = mutableMapOf("screen" to screenName)
    }

    object CertificationProgressScreenShown :
        EventTypeHelperCertification(
            name = "scr_helper_cert",
        )

    data class CertificationProgressStep(val progressStep: Int) : EventTypeHelperCertification(
        name = "btn_action_scr_helper_cert",
        parameters = baseParameters().apply { put("completed_parts", progressStep.toString()) }
    )
}
