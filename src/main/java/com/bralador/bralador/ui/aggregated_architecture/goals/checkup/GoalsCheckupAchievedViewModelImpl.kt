/*
 * Drives the achieved-goal screen from a single SelectedGoal: construction emits Init with the
 * stored answer and sends a view analytics event. Each text change sets Typing or Empty by
 * comparing the input with that stored answer. A save click sets Saving, then a coroutine writes
 * the text through LifeChallengeRepo and ends in Saved or, if anything throws, Error.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.checkup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class GoalsCheckupAchievedViewModelImpl(
    private val lifeChallengeRepo: LifeChallengeRepo,
    private val myUserRepo: MyUserRepo,
    private val analyticsManager: AnalyticsManager,
    private val logger: Logger,
    private var selectedGoal: SelectedGoal,
): GoalsCheckupAchievedViewModel, BaseViewModel() {

    private val logTag = GoalsCheckupAchievedViewModelImpl::class.java.simpleName

    override val uiState = MutableLiveData<AchievedUiState>()
    /**
     * Baseline for onAnswerTextChanged; a null achievedText becomes "" so the comparison is always
     * against a String.
     */
    private var originalAnswer: String = ""

    init {
       originalAnswer = selectedGoal.achievedText ?: ""
       uiState.value = AchievedUiState.Init(selectedGoal.achievedText, selectedGoal.goalTitle)
       analyticsManager.sendAnalyticsEvent(AnalyticsEventType.GoalsCheckup.ViewAchievedSuccessScreen)
    }

    // Saving is only offered when the trimmed text is non-blank and differs from the stored answer
    override fun onAnswerTextChanged(text: String) {
        // For example, with a stored "Ran 5k", input " Ran 5k " trims to an equal string and gives
        // Empty.
        if(text.isNotBlank() && text.trim() != originalAnswer){
            uiState.value = AchievedUiState.Typing
        } else {
            uiState.value = AchievedUiState.Empty
        }
    }

    override fun onSaveClick(update: String) {
        // Set before the launch so Saving is emitted ahead of Saved or Error.
        uiState.value = AchievedUiState.Saving
        saveAchievedText(update)
        analyticsManager.sendAnalyticsEvent(AnalyticsEventType.GoalsCheckup.TapSaveOnAchievedSuccessScreen)
    }

    private fun saveAchievedText(achievedText: String) {
        // Catches any exception from the launched block, including a null myUser hitting the !!
        // below, and reports Error instead of crashing.
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            logger.e(logTag, "Error while saving goal's achieved text: $e")
            uiState.value = AchievedUiState.Error
        }
        viewModelScope.launch(exceptionHandler) {
            val userId = myUserRepo.myUser.value!!.id
            val goalId = selectedGoal.id
            // The status is always the literal "ACHIEVED", and the text is sent as passed, without
            // trimming.
            lifeChallengeRepo.updateUserGoalAchievedInfo(userId, goalId, "ACHIEVED", achievedText)
            // Reached only if the update returned without throwing.
            uiState.value = AchievedUiState.Saved
        }
    }
}
