/*
 * Contract for a screen that shows and edits a user's journey steps. It exposes LiveData for the
 * step rows, the been-there and there-now counts, the current step, saving and the loader, plus
 * flags for onboarding and the join-chat flow. Status changes are made by list position and are
 * then sent with saveJourney.
 */
package com.bralador.bralador.viewModels

import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import com.bralador.bralador.ui.views.dialogs.generic.GenericDialogFragment
import kotlinx.parcelize.Parcelize

interface CalvaTorViewModel {

    val onBoardingMaxSteps: Int
    val isAbleToSave: Boolean
    val isJourneyUpdating: Boolean
    val isOnBoarding: Boolean

    fun observeStepChangedTracker(): LiveData<Boolean>

    val postSavedDialog: GenericDialogFragment.GenericDialogData

    val mapSaved: LiveData<Boolean>

    val showLoader: LiveData<Boolean>

    fun getStepStateForPosition(position: Int): JourneyStep.StepStatus

    /**
     * Takes the new status and the list position of the step it applies to, the same position that
     * getStepStateForPosition reads.
     */
    fun onJourneyStepUpdated(type: JourneyStep.StepStatus, position: Int)

    fun saveJourney()

    val isJoinGroupSocialSuccess: Boolean

    val isJoiningChat: Boolean

    val userSteps: LiveData<List<UserStepUi>>

    fun observeBeenThereCount(): LiveData<Pair<Int, Int>>

    fun observeThereNowCount(): LiveData<Pair<Int, Int>>

    fun observeCurrentUserStep(): LiveData<Pair<Int, UserStepUi>>

    @Parcelize
    data class UserJourneyItem(
        val id: String,
        val steps: List<JourneyStep>,
    ) : Parcelable

    /**
     * Status is a var, so a row's status can change in place after the list has been emitted.
     */
    data class UserStepUi(
        val stepId: String,
        val title: String,
        var Status: JourneyStep.StepStatus,
        val beenThereCount: Int,
        val followingCount: Int,
    )

    /**
     * Keeps the state a step had at first next to its current state, so the two can be compared
     * for that position.
     */
    data class StepStateTracker(
        val position: Int,
        val originalState: JourneyStep.StepStatus,
        var currentState: JourneyStep.StepStatus,
    )
}
