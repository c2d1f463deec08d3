/*
 * Defines the analytics events of a Typeform web screen, each tied to a URL. Every subclass passes
 * its own parameter map, so the sent parameters hold only "url" and not the default "screen"
 * entry. Events go to all providers.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class EventTypeTypeformScreen(
    name: String,
    parameters: Map<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {

    companion object {
        private fun baseParameters() = mutableMapOf(
            "screen" to screenName,
        )

        private const val screenName = "typeform_screen"
    }

    /**
     * As data classes, two events with the same url are equal; this name resolves to
     * "scr_typeform_screen".
     */
    data class ViewTypeformScreen(
        val url: String
    ) :
        EventTypeTypeformScreen(
            name = "scr_$screenName",
            parameters = mapOf("url" to url),
        )

    data class OnCompleteTypeformScreen(
        val url: String
    ) :
        EventTypeTypeformScreen(
            name = "completed_scr_$screenName",
            parameters = mapOf("url" to url),
        )

    /**
     * This name is a fixed string rather than one built from screenName.
     */
    data class LoadingErrorOnTypeformScreen(
        val url: String
    ) :
        EventTypeTypeformScreen(
            name = "loading_error_scr_web_eval_survey",
            parameters = mapOf("url" to url),
        )
}
