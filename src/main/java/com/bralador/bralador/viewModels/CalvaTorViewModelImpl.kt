/*
 * Runs the screen where a user marks the steps of one life challenge as FOLLOWING or BEEN_THERE
 * and then saves them as their journey. On creation it loads the challenge, builds the step list
 * from any journey steps already saved, and seeds two counter LiveData. Each tap goes through
 * onJourneyStepUpdated, which adjusts the counters, records how the step differs from its starting
 * state, and publishes the changed row. saveJourney sends the marked steps to the server, stores
 * the returned journey, and reports the result through showLoader and mapSaved. The value of
 * mFromContext decides between onboarding, join-group and update behaviour.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsAttributionEventType
import com.bralador.bralador.managers.analytics.base.v2.events.ExperienceScreen
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.chat.models.LifeChallengeStep
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsRequest
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsUpdateRequest
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.repositories.SocialFeedRepo
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.repositories.model.SuggestionFeed
import com.bralador.bralador.ui.views.dialogs.generic.GenericDialogFragment
import com.bralador.bralador.utils.Resource
import com.bralador.bralador.utils.Status
import com.bralador.bralador.utils.getLogTag
import com.bralador.bralador.utils.getOnBoardingAmountSteps
import com.bralador.bralador.viewModels.CalvaTorViewModel.*

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * mIsEditable gates every mutation and also decides whether a header row is added. mFromContext is
 * compared against fixed strings to pick the save request and the analytics to send. userJourney
 * must be non-null for the update path of saveJourney.
 */
class CalvaTorViewModelImpl(
    private val configRepo: ConfigRepo,
    private val lifeChallengeRepo: LifeChallengeRepo,
    private val logger: Logger,
    private val mUserJourneyRepo: UserJourneyRepo,
    private val mAnalyticsManager: AnalyticsManager,
    private val mStore: StoreManager,
    private val myCommunitiesRepo: MyCommunitiesRepo,
    private val mentorsSessionsRepo: MentorsSessionsRepo,
    socialFeedRepo: SocialFeedRepo,
    private val mUserManager: UserManager,
    private val mIsEditable: Boolean,
    private val mFromContext: String,
    private val lifeChallengeId: String,
    private val userJourney: CalvaTorViewModel.UserJourneyItem?,
    private val filterGoals: Boolean
) : ViewModel(), CalvaTorViewModel {

    /**
     * Stays null until the load coroutine finishes, so analytics built before then fall back to
     * empty title and id.
     */
    private var lifeChallenge: LifeChallengeItem? = null
    /**
     * Filled only by the update branch of saveJourney, when the server response carries a
     * post-update dialog.
     */
    private var postSavedDialogData: GenericDialogFragment.GenericDialogData? = null

    /**
     * Holds the position and row of the last tapped step, so the view can redraw that single row.
     */
    private val mCurrentStepChangeLiveData = MutableLiveData<Pair<Int, UserStepUi>>()
    override val userSteps = MediatorLiveData<List<UserStepUi>>()

    /**
     * Each counter is a Pair of running total and last delta. For example, total 10 plus a step
     * worth 4 is published as Pair(14, 4).
     */
    private val mBeenThereCountLiveData = MutableLiveData<Pair<Int, Int>>()
    private val mThereNowCountLiveData = MutableLiveData<Pair<Int, Int>>()

    override val mapSaved = MutableLiveData<Boolean>()

    override val showLoader = MutableLiveData(false)

    override val onBoardingMaxSteps: Int
        get() = getOnBoardingAmountSteps(configRepo.onBoardingDataResponse)

    /**
     * True while at least one row differs from the state it had when first tapped. It is set to
     * false in init before any code reads it with !!.
     */
    private val mStepTrackerLoggedChanges = MutableLiveData<Boolean>()
    /**
     * Holds at most one entry per position, storing that row's state before its first change and
     * its current state.
     */
    private val mScreenStepsChangedTracker = mutableListOf<StepStateTracker>()
    /**
     * Requested only outside onboarding. It is read synchronously by isJoinGroupSocialSuccess, so
     * its value is whatever has loaded so far.
     */
    private val joinGroupSocialFeed: LiveData<Resource<SuggestionFeed>>? =
        if (!isOnBoarding) socialFeedRepo.getSocialFeedForJoinGroup(lifeChallengeId) else null

    /**
     * Throws unless a previous update-path save set postSavedDialogData, so callers must read it
     * only after such a save.
     */
    override val postSavedDialog get() = postSavedDialogData!!

    override fun observeCurrentUserStep(): LiveData<Pair<Int, UserStepUi>> {
        return mCurrentStepChangeLiveData
    }

    override fun observeBeenThereCount(): LiveData<Pair<Int, Int>> {
        return mBeenThereCountLiveData
    }

    override fun observeThereNowCount(): LiveData<Pair<Int, Int>> {
        return mThereNowCountLiveData
    }

    override fun observeStepChangedTracker(): LiveData<Boolean> {
        return mStepTrackerLoggedChanges
    }

    /**
     * True only in the join_group context once the feed resource is SUCCESS with a non-empty
     * suggestions list. A missing feed or one still loading gives false.
     */
    override val isJoinGroupSocialSuccess: Boolean get() {
        return joinGroupSocialFeed?.value?.let {
            it.status == Status.SUCCESS && isJoiningChat && !it.data?.suggestions.isNullOrEmpty()
        } ?: false
    }

    private fun isEditable() = mIsEditable

    init {
        mStepTrackerLoggedChanges.value = false
        initLifeChallengeSteps()

        //Wait for join group social feed
        joinGroupSocialFeed?.let {
            // The empty observer keeps the feed source active while userSteps has observers, so
            // its value loads even though nothing consumes it here.
            userSteps.addSource(it) { }
        }
    }

    /**
     * Any failure inside the coroutine, including a step with a null id, is logged by the handler.
     * In that case userSteps is never set.
     */
    private fun initLifeChallengeSteps() {
        val handler = CoroutineExceptionHandler { _, throwable ->
            logger.e(getLogTag(), "Failed to init life-challenges", throwable)
        }
        viewModelScope.launch(handler) {
            // This is a suspend call, so the assignments below run only after the challenge has
            // arrived.
            val lifeChallenge = lifeChallengeRepo.getLifeChallenge(lifeChallengeId)
            this@CalvaTorViewModelImpl.lifeChallenge = lifeChallenge
            mAnalyticsManager.sendAnalyticsEvent(
                ExperienceScreen.ExperienceShowScreen(
                    lifeChallenge.title,
                    lifeChallenge.id,
                    mFromContext
                )
            )

            // With filterGoals set, steps tied to a goal are removed before conversion. Null steps
            // stay null and become an empty list further on.
            val steps = if (filterGoals) {
                lifeChallenge.steps?.filter { !it.hasRelatedGoalId }
            } else {
                lifeChallenge.steps
            }
            // Setting userSteps on the main scope replaces the whole list. Counters have already
            // been seeded inside the conversion.
            userSteps.value =
                convertLifeChallengeStepToUserSteps(steps, userJourney?.steps)
        }
    }

    override val isAbleToSave: Boolean get() {
        //saved button is enabled only when user has steps with marks and steps changed
        return (mStepTrackerLoggedChanges.value ?: false) && chosenStepsCount() > 0 && isEditable()
    }

    /**
     * Every step starts as NONE with its own counts. A null title becomes empty, and a null id
     * throws.
     */
    private fun convertLifeChallengeStepToUserSteps(
        lifeChallengeSteps: List<LifeChallengeStep>?,
        existingJourneySteps: List<JourneyStep>?
    ): List<UserStepUi> {
        val userSteps = lifeChallengeSteps?.map {
            UserStepUi(
                stepId = it.id!!,
                title = it.title ?: "",
                Status = JourneyStep.StepStatus.NONE,
                beenThereCount = it.beenThereCount,
                followingCount = it.followingCount
            )
        }

        return initWithExistingSteps(existingJourneySteps, userSteps)
    }

    /**
     * Set the current status[Following/BeenThere] of the step from existing steps
     * @param existingJourneySteps - <code>JourneyStep</code>
     * @param lifeChallengeSteps - <code>UserSteps<UserStepUi></code>
     */
    private fun initWithExistingSteps(
        existingJourneySteps: List<JourneyStep>?,
        lifeChallengeSteps: List<UserStepUi>?
    ): List<UserStepUi> {
        // Totals are built only from steps already saved in the journey. Steps that are not in the
        // challenge list are skipped.
        var followingCount = 0
        var beenThereCount = 0
        existingJourneySteps?.forEach {
            lifeChallengeSteps?.find { userStep ->
                userStep.stepId == it.stepId
            }?.apply {
                // Status strings are uppercased with Locale.ROOT so that lowercase values still
                // match the enum names.
                val currentStatus = JourneyStep.StepStatus.fromType(it.status.uppercase(Locale.ROOT))
                when (currentStatus) {
                    // A BEEN_THERE step adds its followingCount into followingCount, and a
                    // FOLLOWING step adds its beenThereCount into beenThereCount. Example: a
                    // BEEN_THERE step with followingCount 3 and a FOLLOWING step with
                    // beenThereCount 5 give followingCount 3 and beenThereCount 5.
                    JourneyStep.StepStatus.BEEN_THERE -> followingCount += this.followingCount
                    JourneyStep.StepStatus.FOLLOWING -> beenThereCount += this.beenThereCount
                    else -> {}
                }
                // Enum valueOf throws IllegalArgumentException for a status with no matching
                // constant, and that ends the load coroutine.
                Status = JourneyStep.StepStatus.valueOf(it.status.uppercase(Locale.ROOT))
            }
        }

        // initCounters puts followingCount into the been-there LiveData and beenThereCount into
        // the there-now LiveData. Each starts with a delta of 0.
        initCounters(beenThereCount, followingCount)
        // Only editable screens get the header row, which shifts every step down by one position.
        return if (isEditable() && lifeChallengeSteps != null) {
            addHeader(lifeChallengeSteps)
        } else {
            lifeChallengeSteps ?: ArrayList()
        }
    }

    /**
     * The header has an empty stepId and status NONE, so it never counts as chosen and is never
     * sent on save.
     */
    private fun addHeader(lifeChallengeSteps: List<UserStepUi>): List<UserStepUi> {
        val list = lifeChallengeSteps.toMutableList()
        list.add(
            0, UserStepUi(
                "",
                mUserManager.currentUser.firstName ?: "",
                JourneyStep.StepStatus.NONE,
                0,
                0
            )
        )
        return list
    }

    private fun initCounters(beenThereCount: Int, followingCount: Int) {
        mBeenThereCountLiveData.value = Pair(followingCount, 0)
        mThereNowCountLiveData.value = Pair(beenThereCount, 0)
    }

    /**
     * Returns 0 when the list has not loaded yet.
     */
    private fun chosenStepsCount(): Int {
        return userSteps.value?.asSequence()?.count { it.Status != JourneyStep.StepStatus.NONE } ?: 0
    }

    /**
     * Filters the chosen steps, sends them to the server and updates the stored journey.
     */
    override fun saveJourney() {
        // The loader flag blocks a second save from starting while one is already in progress.
        if (!isEditable() || showLoader.value == true) {
            return
        }

        // Returns without a request when the list is not loaded. An empty selection still
        // continues and sends an empty list.
        val chosenSteps = userSteps.value?.asSequence()
            ?.filter { it.Status != JourneyStep.StepStatus.NONE }
            ?.map { JourneyStep(it.stepId, it.Status.type()) }?.toList() ?: return

        // Exceptions thrown in the coroutine land here, reporting the save as failed and hiding
        // the loader.
        val handler = CoroutineExceptionHandler { _, throwable ->
            logger.e(getLogTag(), "Failed to update user journey", throwable)
            mapSaved.value = false
            showLoader.postValue(false)
        }
        viewModelScope.launch(handler) {
            showLoader.postValue(true)
            // Onboarding and join-group contexts create the journey from the challenge id.
            // Onboarding also passes true for both trailing flags.
            val journey = if (isOnBoarding || isJoiningChat) {
                val req = JourneyStepsRequest(
                    lifeChallenge?.id, chosenSteps, isOnBoarding, isOnBoarding
                )
                mUserJourneyRepo.setUserJourney(req).journey
            } else {
                val req = JourneyStepsUpdateRequest(chosenSteps)
                // The update path needs the existing journey's id and also captures any dialog the
                // server wants shown after saving.
                val resp =
                    mUserJourneyRepo.updateUserJourney(userJourney!!.id, req)
                postSavedDialogData = resp.postUpdateDialog?.let({
                    GenericDialogFragment.GenericDialogData(
                        it.id,
                        it.title,
                        it.body,
                        it.imageData,
                        it.action,
                        true,
                        it.analyticsContext
                    )
                })
                resp.journey
            }
            if (isOnBoarding) {
                mAnalyticsManager.analyticsEvent(com.bralador.bralador.managers.analytics.base.AnalyticsEventType.WatchDiscussion)
            }
            // The analytics are computed from userSteps before the store and repositories are
            // refreshed.
            accumulateAndSendSavedMapEvent()
            // Local stores are updated with the server's returned journey, not with the locally
            // built step list.
            mStore.addExperienceIfNotExists(journey.userId, lifeChallenge)
            mStore.updateStep(journey)
            myCommunitiesRepo.updateMyCommunitiesAsync(forceUpdate = true)
            mentorsSessionsRepo.refreshMyZenneNia()
            // mapSaved is set to true only after every refresh call above has returned.
            mapSaved.value = true
            showLoader.postValue(false)
        }
    }

    /**
     * These context checks are exact string matches, so any other value leaves all three false.
     */
    override val isOnBoarding get() = mFromContext == "onboarding"

    override val isJoiningChat get() = mFromContext == "join_group"

    override val isJourneyUpdating: Boolean get() {
        return mFromContext == "profile_my_experience" || mFromContext == "update_experience"
    }


    /**
     * Tapping the same status again clears it to NONE. Tapping the other status moves the step
     * across and subtracts its contribution from the old counter. Example: a FOLLOWING step with
     * beenThereCount 4 tapped as BEEN_THERE subtracts 4 from there-now and adds its followingCount
     * to been-there.
     */
    override fun onJourneyStepUpdated(type: JourneyStep.StepStatus, position: Int) {
        if (!isEditable()) {
            return
        }

        userSteps.value?.apply {
            // position indexes the displayed list, including the header row on editable screens,
            // and an index out of range throws.
            val step = this[position] ?: return
            val originalState = step.Status
            // Any other tapped type leaves the state unchanged, but it is still tracked, sent to
            // analytics and republished.
            val newState = when (type) {
                JourneyStep.StepStatus.FOLLOWING -> {
                    if (step.Status == JourneyStep.StepStatus.FOLLOWING) {
                        updateThereNowCount(step.beenThereCount.unaryMinus())
                        JourneyStep.StepStatus.NONE
                    } else {
                        if (step.Status == JourneyStep.StepStatus.BEEN_THERE) {
                            updateBeenThereCount(step.followingCount.unaryMinus())
                        }
                        updateThereNowCount(step.beenThereCount)
                        JourneyStep.StepStatus.FOLLOWING
                    }
                }
                JourneyStep.StepStatus.BEEN_THERE -> {
                    if (step.Status == JourneyStep.StepStatus.BEEN_THERE) {
                        updateBeenThereCount(step.followingCount.unaryMinus())
                        JourneyStep.StepStatus.NONE
                    } else {
                        if (step.Status == JourneyStep.StepStatus.FOLLOWING) {
                            updateThereNowCount(step.beenThereCount.unaryMinus())
                        }
                        updateBeenThereCount(step.followingCount)
                        JourneyStep.StepStatus.BEEN_THERE
                    }
                }
                else -> originalState
            }

            // The tracker receives the state from before the change, so it can record the original
            // state on the first tap.
            updateScreenStepsTracker(position, originalState, newState)
            // The row object is mutated in place and not replaced, so userSteps itself does not
            // emit. The single-row LiveData below carries the change instead.
            step.Status = newState

            val title = lifeChallenge?.title ?: ""
            val id = lifeChallenge?.id ?: ""
            mAnalyticsManager.sendAnalyticsEvent(
                ExperienceScreen.TappedMarkStep(
                    title,
                    id,
                    step.title,
                    step.Status.analyticsName,
                    step.stepId,
                    mFromContext
                )
            )

            mCurrentStepChangeLiveData.value = Pair(position, step)
        }
    }

    /**
     * Returning a row to the state it had before its first tap removes its entry. Once no entries
     * remain, the changed flag goes back to false.
     */
    private fun updateScreenStepsTracker(
        position: Int,
        curStatus: JourneyStep.StepStatus,
        newStatus: JourneyStep.StepStatus
    ) {
        for (tracker in mScreenStepsChangedTracker) {
            if (position == tracker.position) {
                if (newStatus == tracker.originalState) {
                    // The loop returns right after the removal, so iteration never continues over
                    // the modified list.
                    mScreenStepsChangedTracker.remove(tracker)
                    if (mScreenStepsChangedTracker.isEmpty()) {
                        mStepTrackerLoggedChanges.value = false
                    }
                } else {
                    tracker.currentState = newStatus
                    if (!mStepTrackerLoggedChanges.value!!) {
                        mStepTrackerLoggedChanges.value = true
                    }
                }
                return
            }
        }

        // This is the first change at this position. It is stored with its original and current
        // state and marks the screen as changed.
        mScreenStepsChangedTracker.add(StepStateTracker(position, curStatus, newStatus))
        if (!mStepTrackerLoggedChanges.value!!) {
            mStepTrackerLoggedChanges.value = true
        }
    }

    /**
     * @param currentCount ->   Number used to increase/decrease  like in a counter.
     */
    private fun updateBeenThereCount(currentCount: Int) {
        // Requires initCounters to have run, because the counter value is read with !!.
        val count = mBeenThereCountLiveData.value!!
        mBeenThereCountLiveData.value = Pair(count.first + currentCount, currentCount)
    }

    /**
     * @param currentCount ->   Number used to increase/decrease  like in a counter.
     */
    private fun updateThereNowCount(currentCount: Int) {
        // The delta may be negative when a mark is cleared or moved, and the total is not clamped
        // at zero.
        val count = mThereNowCountLiveData.value!!
        mThereNowCountLiveData.value = Pair(count.first + currentCount, currentCount)
    }

    /**
     * Returns NONE before the list loads, but throws for an out-of-range position once it is
     * loaded.
     */
    override fun getStepStateForPosition(position: Int): JourneyStep.StepStatus {
        return userSteps.value?.get(position)?.Status ?: JourneyStep.StepStatus.NONE
    }

    /**
     * Counts every row by status, with the header counted as none, and records the index of the
     * last marked row. Example: statuses NONE, BEEN_THERE, NONE, FOLLOWING give 1 been-there, 1
     * following, 2 none, and last position 3.
     */
    private fun accumulateAndSendSavedMapEvent() {
        var beenThereSteps = 0
        var followingSteps = 0
        var noneSteps = 0
        // position of the last step marked as following or been there
        var lastChosenStepPosition = 0

        (userSteps.value ?: mutableListOf()).let {
            // With an empty or missing list, no analytics are sent at all.
            if (it.isEmpty()) {
                return
            }
            it.forEachIndexed { index, step ->
                when (step.Status) {
                    JourneyStep.StepStatus.BEEN_THERE -> {
                        beenThereSteps++
                        lastChosenStepPosition = index
                    }
                    JourneyStep.StepStatus.FOLLOWING -> {
                        followingSteps++
                        lastChosenStepPosition = index
                    }
                    else -> noneSteps++
                }
            }
        }

        // The onboarding attribution event carries the total number of marked steps.
        if (isOnBoarding) {
            mAnalyticsManager.sendAttributionEvent(AnalyticsAttributionEventType.AttributionEvents.AttrOnBoardSavedMap(beenThereSteps + followingSteps))
        }
        val title = lifeChallenge?.title ?: ""
        val id = lifeChallenge?.id ?: ""
        // lastChosenStepPosition stays 0 when nothing is marked, which matches the value for a
        // mark at index 0.
        mAnalyticsManager.sendAnalyticsEvent(
            ExperienceScreen.TappedSavedMap(
                title,
                id,
                beenThereSteps,
                followingSteps,
                noneSteps,
                lastChosenStepPosition,
                mFromContext
            )
        )
    }
}
