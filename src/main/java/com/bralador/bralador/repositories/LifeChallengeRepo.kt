/*
 * Declares data access for life challenges and user goals. It covers fetching challenges by id or
 * as summaries, in both suspend and RxJava Single form, loading selectable goals, reading and
 * saving a user's chosen goals, and running goal checkups. Results come back as domain models,
 * LiveData, or a raw Retrofit Response.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData

import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.managers.server.user_journey.models.GoalsData
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal

import io.reactivex.Single

import retrofit2.Response

interface LifeChallengeRepo : BaseRepo {
    suspend fun getLifeChallenges(ids: List<String>): List<LifeChallengeItem>?
    suspend fun getLifeChallenge(lifeChallengeId: String): LifeChallengeItem
    suspend fun getLifeChallengeSummaries(): List<LifeChallengeItem>?
    fun getLifeChallengeSummariesSingle(): Single<List<LifeChallengeItem>>
    suspend fun getUserGoals(
                             lifeChallengeId: String,
                             maxGoalsToSelect: Int,
                             isFromOnBoarding: Boolean
    ): GoalsData?

    suspend fun getUserSelectedGoals(
        userId: String,
        forceRefresh: Boolean = false
    ): List<SelectedGoal>

    /**
     * Gives an observable form of the selected goals, so callers can watch updates instead of
     * fetching again.
     */
    suspend fun getUserSelectedGoalsLiveData(
        userId: String
    ): LiveData<List<SelectedGoal>>

    suspend fun saveMyUserGoals(
        goalIds: List<String>,
        myUserId: String,
        isAddGoalFlow: Boolean
    ): List<SelectedGoal>

    /**
     * The default null for achievedText is declared here, so it applies to every implementation
     * called through this interface; state may also be null.
     */
    suspend fun updateUserGoalAchievedInfo(
        userId: String,
        userGoalId: String,
        state: String?,
        achievedText: String? = null
    ): SelectedGoal

    suspend fun getUserGoalCheckupDisplayOptions(
        userGoalId: String
    ): DisplayOptions

    /**
     * Returns the raw Retrofit Response, so callers must check success and status themselves.
     * selectedSubQuestionIds defaults to null.
     */
    suspend fun postUserGoalCheckupAnswers(
        goalId: String,
        chosenItemsIds: List<String>,
        selectedSubQuestionIds: List<String>? = null
    ): Response<Any>

    suspend fun userGoalCheckupMarkViewed(
        goalId: String
    )
}
