/*
 * Records that the experience map screen was shown, tagged with the experience name, id and
 * context. The event type is passed to the superclass as a third argument.
 */
package app.analytics.events

import app.analytics3.AnalyticsEventType

data class ExperienceShowScreen(
    val experienceName: String,
    val experienceId: String,
    val context: String
) : AbstractEvent(
    "scr_experience_map",
    mutableMapOf(
        "screen" to "experience_map"
    ).apply {
        /**
         * mutableMapOf yields an insertion-ordered map, so these keys follow "screen".
         */
        this["experience_name"] = experienceName
        this["experience_id"] = experienceId
        this["context"] = context
    },
    AnalyticsEventType.secondaryList
) {

    override fun toString(): String {
        return "ExperienceShowScreen(experienceName=$experienceName, experienceId=$experienceId, context=$context)"
    }
}
