/*
 * Logs closing a questionnaire with its id, optional context and two flags serialised as strings.
 */
package app.analytics.events

data class DismissOrCloseQuestionnaire(
  val id: String,
  val context: String?,
  val isMultiSelect: Boolean,
  val isDismissible: Boolean,
) : MapOnlyAnalyticsEvent(
  "btn_close_scr_questionnaire",
  linkedMapOf(
    "screen" to "questionnaire",
    "id" to id,
  ).apply {
    /**
     * A null context leaves out the "context" key entirely, so the map never holds a null value.
     */
    context?.let { put("context", it) }
    put("isMultiSelect", isMultiSelect.toString())
    put("isDismissible", isDismissible.toString())
  }
)
