/*
 * Records showing a questionnaire, sending its ID, an optional context and the multi-select and
 * dismissible flags as text.
 */
package app.analytics.events

data class ViewQuestionnaire(
    val id: String,
    val context: String?,
    val isMultiSelect: Boolean,
    val isDismissible: Boolean,
): MapOnlyAnalyticsEvent(
    "scr_questionnaire",
    linkedMapOf("screen" to "questionnaire").apply {
        put("id",id)
        /**
         * A null context adds no key at all rather than an empty value, so consumers must allow
         * the key to be absent.
         */
        context?.let { put("context",it) }
        put("isMultiSelect", isMultiSelect.toString())
        put("isDismissible", isDismissible.toString())
    }
)
