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

    /** New items of the goal's social feed as last counted, -1 once read or unreadable, 0 if not counted. */
    fun getUnreadCounterSocialFeedByGoalId(goalId: String): Int

    /** New items of the goal's content feed as last counted, -1 once read or unreadable, 0 if not counted. */
    fun getUnreadCounterContentFeedByGoalId(goalId: String): Int

    /** Marks the social feed of the goal read and tells the counter's observers. */
    fun reportReadSocialFeedByGoalId(goalId: String)

    /** Marks the content feed of the goal read and tells the counter's observers. */
    fun reportReadContentFeedByGoalId(goalId: String)

    /** Remembers, across sessions, that the goal's not-achieved screen was shown. */
    fun setNotAchievedScreenSeenByGoalId(goalId: String)

    /** Whether the goal's not-achieved screen had been shown before this session's first count. */
    fun isNotAchievedScreenSeenByGoalId(goalId: String): Boolean
}
