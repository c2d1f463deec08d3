package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal

/**
 * Unread counters of the goals check-up. Only the member that the repositories call is declared.
 */
interface GoalsCheckupRepo {
    /** Marks the goals just added by the user as having unread items. */
    fun setNewAddedGoalsUnreadItems(goals: List<SelectedGoal>)
}
