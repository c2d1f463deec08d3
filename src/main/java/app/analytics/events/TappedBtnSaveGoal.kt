package app.analytics.events

import app.analytics3.AnalyticsEventType

data class TappedBtnSaveGoal(
    val numberOfGoals: Int,
    val context: String
) : ListBaseEvent(
    "btn_save_goals_scr_set_goals",
    saveGoalsParams(numberOfGoals, context),
    AnalyticsEventType.secondaryList
)

private fun saveGoalsParams(
    numberOfGoals: Int,
    context: String
) = mutableMapOf("screen" to "set_goals").apply {
    /**
     * The count is sent as its decimal string, so 3 becomes "3".
     */
    put("number_of_goals", numberOfGoals.toString())
    put("context", context)
}
