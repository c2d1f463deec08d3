package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal

/**
 * Unread counters of the goals check-up. Only the members that the repositories and view models
 * call are declared.
 */
interface GoalsCheckupRepo {
    /** Marks the goals just added by the user as having unread items. */
    fun setNewAddedGoalsUnreadItems(goals: List<SelectedGoal>)

    /** Turns true each time a count of new items per goal has finished. */
    fun getGoalsCheckupUnreadCounter(): LiveData<Boolean>

    /** Counts the new items of each goal's social and content feeds. */
    suspend fun calculateSocialAndContentUnreadItems(goals: List<SelectedGoal>?)

    /** New social and content items of the goal, as last counted. */
    fun getNumberOfNewItemsByGoalId(goalId: String): Int
}
