/*
 * Experience-map mark-step event, sent with the secondaryList event type. The companion builds the
 * parameter map, because the map has to exist before it is passed as an argument to the superclass
 * constructor.
 */
package app.analytics.events

import app.analytics3.AnalyticsEventType

public data class TappedMarkStep(
	val experienceName: String,
	val experienceId: String,
	val stepName: String,
	val stepStatus: String,
	val stepId: String,
	val context: String,
) : AbstractEvent("btn_mark_step_scr_experience_map", buildParams(experienceName = experienceName,
	experienceId = experienceId, stepName = stepName, stepStatus = stepStatus, stepId = stepId, context = context),
		AnalyticsEventType.secondaryList) {
  public companion object {
    /**
     * Returns an insertion-ordered mutable map: screen, experience_name, experience_id and
     * step_name come first, then step_id, step_status and context, in that order.
     */
    private fun buildParams(
		experienceName: String,
		experienceId: String,
		stepName: String,
		stepStatus: String,
		stepId: String,
		context: String,
	): kotlin.collections.MutableMap<kotlin.String, kotlin.String> {
      val result = mutableMapOf("screen" to "experience_map",
          "experience_name" to experienceName,
          "experience_id" to experienceId, "step_name" to stepName,
      )
      result["step_id"] = stepId
      result["step_status"] = stepStatus
      result["context"] = context
      return result
    }
  }
}
