/*
 * Carries the goal to edit and whether deleting it is blocked.
 */
package app.goals

import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal

data class EditGoalScreen(
    val selectedGoal: SelectedGoal?,
    val cantDeleteGoal: Boolean
)
