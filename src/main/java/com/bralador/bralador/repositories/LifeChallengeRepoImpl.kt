/*
 * Sits between callers and LifeChallengeService, keeping life challenges, goal lists and each
 * user's selected goals in five-minute caches of up to 50 entries, and the summary list in a plain
 * field. Most network calls are moved onto the IO dispatcher. Selected goals are cached as
 * MutableLiveData, so refreshing them posts new values to observers who already hold that
 * instance. Saving goals in the add-goal flow and updating achieved info both force such a refresh
 * after the server call.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.config.Constants
import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.life_challenge.interfaces.LifeChallengeService
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.managers.server.user_journey.models.GoalsData
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.managers.server.user_journey.models.UserGoalCheckupAchievedRequest
import com.bralador.bralador.managers.server.user_journey.models.UserGoalCheckupAnswersRequest
import com.bralador.bralador.managers.server.user_journey.models.UserGoalCheckupMarkViewRequest
import com.bralador.bralador.managers.server.user_journey.models.UserSelectedGoalsRequest
import com.bralador.bralador.utils.TimedCache
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

/**
 * Implements LifeChallengeRepo; the GoalsCheckupRepo parameter is only used to mark newly added
 * goals as unread.
 */
internal class LifeChallengeRepoImpl(
    private val lifeChallengesService: LifeChallengeService,
    private val GoalsCheckupRepo: GoalsCheckupRepo,
) : LifeChallengeRepo {

    // Entries live for five minutes, internal storage size of 50 entries
    private val lifeChallenges = TimedCache<String, LifeChallengeItem>(
        maxSize = 50,
        expiryTimeInMillis = Constants.FIVE_MINUTES_IN_MILLIS
    )

    /**
     * Keyed by user id; holding the LiveData itself lets a forced refresh update the same instance
     * handed out by getUserSelectedGoalsLiveData, while the entry lives.
     */
    private val userSelectedGoals = TimedCache<String, MutableLiveData<List<SelectedGoal>>>(
        maxSize = 50,
        expiryTimeInMillis = Constants.FIVE_MINUTES_IN_MILLIS
    )

    private val goalsByLifeChallengeId = TimedCache<String, GoalsData>(
        maxSize = 50,
        expiryTimeInMillis = Constants.FIVE_MINUTES_IN_MILLIS
    )

    /**
     * Has no expiry; null and an empty list both count as not loaded, so an empty server answer is
     * fetched again on the next call.
     */
    private var lifeChallengesSummaries: List<LifeChallengeItem>? = null

    private var getLifeChallengeSummaryCall: Call<List<LifeChallengeItem>>? = null

    /**
     * Only the life challenge cache is emptied here; the other caches and the summary list are
     * left as they are.
     */
    override fun onCleared() {
        lifeChallenges.clear()
        getLifeChallengeSummaryCall?.cancel()
    }

    /**
     * On a cache miss the id is sent as a one-element array and element 0 of the answer is cached
     * and returned, so an empty answer throws an index error.
     */
    override suspend fun getLifeChallenge(lifeChallengeId: String): LifeChallengeItem = withContext(Dispatchers.IO) {
        val lifeChallenge = lifeChallenges.get(lifeChallengeId)

        if (lifeChallenge != null) {
            return@withContext lifeChallenge
        }

        return@withContext lifeChallengesService.getLifeChallengeByIdAsync(arrayOf(lifeChallengeId))[0]
            .also { response ->
                lifeChallenges.put(lifeChallengeId, response)
            }
    }

    override suspend fun getLifeChallengeSummaries(): List<LifeChallengeItem>? =
        withContext(Dispatchers.IO) {
            // Shares the summary field with the Single variant, so a list loaded by either path
            // serves both.
            if (lifeChallengesSummaries.isNullOrEmpty()) {
                lifeChallengesSummaries = lifeChallengesService.getLifeChallengeSummaries()
            }
            lifeChallengesSummaries
        }

    /**
     * doOnSuccess stores the list only when the request succeeds; an error leaves the field
     * unchanged, so the next subscription asks the server again.
     */
    override fun getLifeChallengeSummariesSingle() :  Single<List<LifeChallengeItem>> {
        return if(lifeChallengesSummaries.isNullOrEmpty()){
            lifeChallengesService.lifeChallengeSummariesSingle()
                .doOnSuccess {
                    lifeChallengesSummaries = it
                }
        }else {
            Single.just(lifeChallengesSummaries)
        }
    }

    /**
     * Goes straight to the service; the lifeChallenges cache is neither read nor filled here.
     */
    override suspend fun getLifeChallenges(ids: List<String>): List<LifeChallengeItem> =
        withContext(Dispatchers.IO) {
            lifeChallengesService.getLifeChallengeByIdAsync(ids.toTypedArray())
        }

    override suspend fun getUserGoals(
        lifeChallengeId: String,
        maxGoalsToSelect: Int,
        isFromOnBoarding: Boolean
    ): GoalsData? {
        // A cached GoalsData is returned as is, regardless of maxGoalsToSelect and
        // isFromOnBoarding; on a miss the service answer is converted with those two values.
        return goalsByLifeChallengeId.get(lifeChallengeId)
            ?: lifeChallengesService.getGoalsByLifeChallengeIdAsync(lifeChallengeId)
                .toGoalsData(maxGoalsToSelect, isFromOnBoarding)
    }

    override suspend fun saveMyUserGoals(goalIds: List<String>, myUserId: String, isAddGoalFlow: Boolean): List<SelectedGoal> =
        withContext(Dispatchers.IO) {
            // The !! throws if the service returns null.
            val goalsForNewUser = lifeChallengesService.saveUserSelectedGoals(
                UserSelectedGoalsRequest(goalIds)
            )!!.goals
            // Outside the add-goal flow the saved goals are returned with no unread marking and no
            // refresh.
            if (!isAddGoalFlow)
                return@withContext goalsForNewUser
            GoalsCheckupRepo.setNewAddedGoalsUnreadItems(goalsForNewUser)
            // Forces a fetch so the cached LiveData for this user gets the new selection.
            getUserSelectedGoals(myUserId, true)
            return@withContext goalsForNewUser
        }

    override suspend fun getUserSelectedGoals(userId: String, forceRefresh: Boolean): List<SelectedGoal> =
        withContext(Dispatchers.IO) {
        if (!forceRefresh) {
            // A cached LiveData whose value is still null falls through to the network, as does
            // any forced call.
            userSelectedGoals.get(userId)?.value?.let { return@withContext it }
        }

        val response = lifeChallengesService.getUserSelectedGoals(userId)
        // Posts to the existing LiveData if there is one, otherwise caches a new one; postValue
        // delivers on the main thread later, while the fetched list is returned at once.
        userSelectedGoals.get(userId)?.postValue(response.goals)
            ?: userSelectedGoals.put(userId, MutableLiveData(response.goals))

        return@withContext response.goals
    }

    /**
     * On a miss the forced fetch caches its own LiveData, which the also block then replaces with
     * the instance returned here.
     */
    override suspend fun getUserSelectedGoalsLiveData(userId: String): LiveData<List<SelectedGoal>> =
        userSelectedGoals.get(userId)
            ?: MutableLiveData(getUserSelectedGoals(userId, true)).also { userSelectedGoals.put(userId, it) }

    override suspend fun getUserGoalCheckupDisplayOptions(
        userGoalId: String
    ): DisplayOptions =
        withContext(Dispatchers.IO) {
        return@withContext lifeChallengesService.getUserGoalCheckupDisplayOptions(userGoalId)
    }

    override suspend fun userGoalCheckupMarkViewed(goalId: String) {
        withContext(Dispatchers.IO) {
            return@withContext lifeChallengesService.userGoalCheckupMarkViewed(UserGoalCheckupMarkViewRequest(goalId))
        }
    }

    override suspend fun postUserGoalCheckupAnswers(
        goalId: String,
        chosenItemsIds: List<String>,
        selectedSubQuestionIds: List<String>?,
    ): Response<Any> = withContext(Dispatchers.IO) {
        lifeChallengesService.postUserGoalCheckupAnswers(
            UserGoalCheckupAnswersRequest(
                goalId,
                chosenItemsIds,
                selectedSubQuestionIds
            )
        )
    }

    override suspend fun updateUserGoalAchievedInfo(
        userId: String,
        userGoalId: String,
        state: String?,
        achievedText: String?,
    ): SelectedGoal =
        withContext(Dispatchers.IO) {
            // A null state or text is sent as an explicit null field, not left out.
            val goal = lifeChallengesService.updateUserGoalAchievedInfo(
                userGoalId,
                request = UserGoalCheckupAchievedRequest(
                    completionState = state?.let { OptionalField.createWithValue(it) }
                        ?: OptionalField.createWithNull(),
                    achievedText = achievedText?.let { OptionalField.createWithValue(it) }
                        ?: OptionalField.createWithNull()
                )
            )
            // Refreshes the cached selected goals so observers see the change; the goal from the
            // update call is what gets returned.
            getUserSelectedGoals(userId, true)
            goal
        }

}
