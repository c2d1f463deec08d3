/*
 * Groups a checkup dialog's title, its goal name and a GoalCheckupOption as its state.
 */
package app.goals.checkup

import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupOption as GoalStatus

data class CheckupDialogData(
    val title: String,
    val goalName: String,
    val state: GoalStatus
)
