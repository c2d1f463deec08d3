/*
 * Describes the analytics events of the goal-setting screen as a closed set of types. Each event
 * hands a fixed event name and a string map to AnalyticsEventTypeGeneral, and goes to all
 * providers by default.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class GoalsScreen(
    name: String,
    parameters: MutableMap<String, String>,
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(
    name,
    parameters,
    providers
) {
    companion object {
        const val screenName = "set_goals"
        const val contextOnBoarding = "onboarding"
        const val contextAddGoals = "add_goals"
        /**
         * Builds a new map on each call, so an event's apply never changes another event's
         * parameters; every map starts with screen set to set_goals.
         */
        private fun baseParameters(): MutableMap<String, String> {
            return mutableMapOf(
                "screen" to screenName
            )
        }
    }

    // Events view Goals screen
    data class GoalsShowScreen(
        val context: String
    ) : GoalsScreen(
        name = "scr_set_goals",
        parameters = baseParameters().apply {
            put("context", context)
        }
    )

    // Events save goals
    data class TappedBtnSaveGoal(
        val numberOfGoals: Int,
        val context: String
    ) : GoalsScreen(
        name = "btn_save_goals_scr_set_goals",
        parameters = baseParameters().apply {
            // Parameters hold only strings, so the count is sent as text: 3 goals becomes "3".
            put("number_of_goals", numberOfGoals.toString())
            put("context", context)
        }
    )

    // Events select and deselect goals
    data class TappedBtnSelectGoal(
        val goalName: String,
        val goalId: String,
        val context: String
    ) : GoalsScreen(
        name = "btn_select_goal_scr_set_goals",
        parameters = baseParameters().apply {
            put("goal_name", goalName)
            put("goal_id", goalId)
            put("context", context)
        }
    )

    /**
     * Uses the same keys as TappedBtnSelectGoal. Only the event name tells a deselection from a
     * selection.
     */
    data class TappedBtnUnSelectGoal(
        val goalName: String,
        val goalId: String,
        val context: String
    ) : GoalsScreen(
        name = "btn_deselect_goal_scr_set_goals",
        parameters = baseParameters().apply {
            put("goal_name", goalName)
            put("goal_id", goalId)
            put("context", context)
        }
    )
}
