package app.analytics.events

import app.analytics3.AnalyticsEventType

data class TappedBtnUnSelectGoal(
    val goalName: String,
    val goalId: String,
    val context: String
) : ListBaseEvent(
    "btn_deselect_goal_scr_set_goals",
    deselectGoalParams(goalName, goalId, context),
    AnalyticsEventType.secondaryList
)

private fun deselectGoalParams(
    goalName: String,
    goalId: String,
    context: String
): MutableMap<String, String> {
    /**
     * The insertion order is screen, goal_name, goal_id, context, the same as in the select
     * event's map.
     */
    return mutableMapOf(
        "screen" to "set_goals"
    ).apply {
        put("goal_name", goalName)
        put("goal_id", goalId)
        put("context", context)
    }
}
