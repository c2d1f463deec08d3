package app.analytics.events

import app.analytics3.AnalyticsEventType

data class TappedBtnSelectGoal(
    val goalName: String,
    val goalId: String,
    val context: String
) : ListBaseEvent(
    "btn_select_goal_scr_set_goals",
    selectGoalParams(goalName, goalId, context),
    AnalyticsEventType.secondaryList
)

private fun selectGoalParams(
    goalName: String, goalId: String, context: String
): MutableMap<String, String> {
    /**
     * mutableMapOf keeps insertion order: screen, goal_name, goal_id, context.
     */
    return mutableMapOf(
        "screen" to "set_goals"
    ).apply {
        put("goal_name", goalName)
        put("goal_id", goalId)
        put("context", context)
    }
}
