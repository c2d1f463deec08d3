package app.goals.checkup

import app.goals3.GoalStatus

/**
 * Holds a title, a goal name and a GoalStatus, all three non-null.
 */
data class CheckupDialogData(
    val title: String,
    val goalName: String,
    val state: GoalStatus
)
