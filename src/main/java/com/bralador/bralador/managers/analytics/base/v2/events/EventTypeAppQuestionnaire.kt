/*
 * Defines the analytics events of the questionnaire screen. Each nested data class picks an event
 * name and builds its parameter map from baseParameters, and the abstract class passes that map
 * with the providers list on to AnalyticsEventTypeGeneral. Every event carries
 * screen=questionnaire plus the id and flags as strings.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

abstract class EventTypeAppQuestionnaire(name: String, parameters: Map<String, String> = baseParameters(), providers: List<String> = AnalyticsEventType.allProviders) :
    AnalyticsEventTypeGeneral(
        name = name,
        parameters = parameters,
        providers = providers
    ) {
    companion object {
        private const val screenName = "questionnaire"

        /**
         * Returns a new mutable map on each call, so the keys that one event adds with apply never
         * leak into another event's map.
         */
        private fun baseParameters() = mutableMapOf("screen" to screenName)
    }

    data class TapDoneQuestionnaire(
        val answerIds: List<String>,
        val id: String,
        val context: String?,
        val isMultiSelect: Boolean,
        val isDismissible: Boolean
    ) : EventTypeAppQuestionnaire(
            name = "answer_scr_questionnaire",
            parameters = baseParameters().apply {
                /**
                 * List toString gives the bracketed form, so listOf("a", "b") is sent as "[a, b]".
                 */
                put("answer_ids", answerIds.toString())
                put("id", id)
                /**
                 * A null context leaves the key out instead of storing a value, so consumers must
                 * treat a missing context key as null.
                 */
                if (context != null) put("context", context)
                /**
                 * Booleans are sent as the strings "true" or "false".
                 */
                put("isMultiSelect", isMultiSelect.toString())
                put("isDismissible", isDismissible.toString())
            }
        )

    data class ViewQuestionnaire(
        val id: String,
        val context: String?,
        val isMultiSelect: Boolean,
        val isDismissible: Boolean
    ) : EventTypeAppQuestionnaire(
            name = "scr_questionnaire",
            parameters = baseParameters().apply {
                put("id", id)
                if (context != null) put("context", context)
                put("isMultiSelect", isMultiSelect.toString())
                put("isDismissible", isDismissible.toString())
            }
        )

    data class DismissOrCloseQuestionnaire(
        val id: String,
        val context: String?,
        val isMultiSelect: Boolean,
        val isDismissible: Boolean
    ) : EventTypeAppQuestionnaire(
            name = "btn_close_scr_questionnaire",
            parameters = baseParameters().apply {
                put("id", id)
                if (context != null) put("context", context)
                put("isMultiSelect", isMultiSelect.toString())
                put("isDismissible", isDismissible.toString())
            }
        )
}
