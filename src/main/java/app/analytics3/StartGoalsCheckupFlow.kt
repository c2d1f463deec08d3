/*
 * Event marking the start of the goals checkup flow, with its source parameter.
 */
package app.analytics3


data class StartGoalsCheckupFlow(val source: String) : ScreenEventType(
    "start_goals_checkup_flow",
    mapOf("source" to source)
)
