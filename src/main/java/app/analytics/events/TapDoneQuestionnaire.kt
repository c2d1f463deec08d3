/*
 * Logs a questionnaire answer with the chosen answer ids, the questionnaire id, optional context
 * and two flags.
 */
package app.analytics.events

data class TapDoneQuestionnaire(
  val answerIds: List<String>,
  val id: String,
  val context: String?,
  val isMultiSelect: Boolean,
  val isDismissible: Boolean,
) : MapOnlyAnalyticsEvent(
  "answer_scr_questionnaire",
  linkedMapOf(
    "screen" to "questionnaire",
    "answer_ids" to answerIds.toString(),
    "id" to id,
  ).apply {
    /**
     * The map is built in the same order as DismissOrCloseQuestionnaire: context is added only
     * when it is non-null, then both flags are added as "true" or "false".
     */
    context?.let { put("context", it) }
    put("isMultiSelect", isMultiSelect.toString())
    put("isDismissible", isDismissible.toString())
  }
)
