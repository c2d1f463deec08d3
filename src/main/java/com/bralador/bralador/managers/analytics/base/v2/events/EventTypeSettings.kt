/*
 * Defines the analytics events of the settings screen. By default each one carries a "screen"
 * parameter and goes to all providers.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class EventTypeSettings(
    name: String,
    parameters: Map<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {

    companion object {
        private fun baseParameters() = mutableMapOf(
            "screen" to screenName,
        )

        /**
         * Used both as the "screen" parameter of every event here and as the full name of
         * OpenCommunityGuidelines.
         */
        private const val screenName = "btn_guidelines_scr_settings"
    }

    /**
     * A class rather than an object, so each construction makes a new instance with its own
     * parameter map.
     */
    class OpenCommunityGuidelines : EventTypeSettings(screenName)
    object FrequentlyAskedQuestionsClicked : EventTypeSettings("btn_faq_scr_settings")

    object DeleteAccountClicked :
        EventTypeSettings("btn_delete_account_scr_settings")

}
