/*
 * Drives the goal checkup dialog from display options given at construction. On creation it fills
 * the dialog data, records the user goal id and marks the goal's checkup as viewed, then sends a
 * view analytics event. Each option tap stores the chosen option and runs one coroutine that sets
 * the button states and saves the result only for ACHIEVED. The same coroutine then emits a
 * navigation action, returns the loading button to Normal and sends a tap event. Both buttons
 * start Disabled and change only inside that tap coroutine.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.checkup

import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupViewModel.NavigationAction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupOption
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class GoalsCheckupViewModelImpl(
    private val lifeChallengeRepo: LifeChallengeRepo,
    private val myUserRepo: MyUserRepo,
    private var analyticsManager: AnalyticsManager,
    internal val logger: Logger,
    private val displayOptions: DisplayOptions?,
) : BaseViewModel(), GoalsCheckupViewModel {
    internal val logTag = "GoalsCheckupViewModelImpl"
    override val navigation: SingleLiveEvent<NavigationAction> = SingleLiveEvent()
    override val goalsCheckupInfoLiveData: MutableLiveData<GoalsCheckupViewModel.CheckupDialogData> = MutableLiveData()

    override val option1StateLiveData: MutableLiveData<GoalsCheckupViewModel.BtnState> =
        MutableLiveData(GoalsCheckupViewModel.BtnState.Disabled)
    override val option2StateLiveData: MutableLiveData<GoalsCheckupViewModel.BtnState> =
        MutableLiveData(GoalsCheckupViewModel.BtnState.Disabled)
    /**
     * Set by onOptionClick just before onNext reads it; NONE until the first tap.
     */
    private var selectedOptionType: GoalCheckupOption = GoalCheckupOption.NONE

    /**
     * Filled from the display options in init and stays empty when they are null; it is the id
     * sent when saving an ACHIEVED result.
     */
    private var userGoalId: String = ""

    init {
        val coroutineExceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                logger.e(logTag, "Failed to retrieve Goals Checkup Tracker", exception)
            }

        // With null displayOptions nothing is shown and no goal is marked viewed, yet the
        // analytics event below still fires.
        viewModelScope.launch(coroutineExceptionHandler) {
            displayOptions?.let { options ->
                goalsCheckupInfoLiveData.value =
                    GoalsCheckupViewModel.CheckupDialogData(
                        title = options.title,
                        goalName = options.userGoal.goalTitle,
                        state = options.userGoal.completionState,
                    )
                userGoalId = options.userGoal.id
                // Marking viewed uses the goal's goalId, while the later save uses the user goal's
                // id.
                lifeChallengeRepo.userGoalCheckupMarkViewed(options.userGoal.goalId)
            }
        }
        analyticsManager.sendAnalyticsEvent(AnalyticsEventType.GoalsCheckup.ViewGoalsCheckupDialog)
    }

    override fun onCloseClick() {
        navigation.value = NavigationAction.Exit
    }

    override fun onOptionClick(type: GoalCheckupOption) {
        selectedOptionType = type
        onNext()
    }

    private fun onNext() {
        val coroutineExceptionHandler =
            CoroutineExceptionHandler { _, e ->
                logger.e(logTag, "Error while update goal's achieved state: $e")
                option1StateLiveData.value = GoalsCheckupViewModel.BtnState.Disabled
                option2StateLiveData.value = GoalsCheckupViewModel.BtnState.Disabled
            }
        viewModelScope.launch(coroutineExceptionHandler) {
            // ACHIEVED shows loading on the second button; every other option, NONE included,
            // shows it on the first, and only ACHIEVED writes to the repository.
            when (selectedOptionType) {
                GoalCheckupOption.ACHIEVED -> {
                    option2StateLiveData.value = GoalsCheckupViewModel.BtnState.Loading
                    option1StateLiveData.value = GoalsCheckupViewModel.BtnState.Disabled
                    // Navigation below runs only if this call returns without throwing; the
                    // option's enum name is sent as the achieved state.
                    lifeChallengeRepo.updateUserGoalAchievedInfo(
                        myUserRepo.myUser.value!!.id,
                        userGoalId,
                        selectedOptionType.name,
                    )
                }

                else -> {
                    option1StateLiveData.value = GoalsCheckupViewModel.BtnState.Loading
                    option2StateLiveData.value = GoalsCheckupViewModel.BtnState.Disabled
                }
            }
            // Tapping ACHIEVED leads to AchievedScreen, and any other option leads to
            // NotAchievedScreen.
            when (selectedOptionType) {
                GoalCheckupOption.ACHIEVED ->
                    navigation.value =
                        NavigationAction.AchievedScreen(
                            displayOptions,
                        )
                else ->
                    navigation.value =
                        NavigationAction.NotAchievedScreen(
                            displayOptions,
                        )
            }

            // Only the button that showed Loading goes back to Normal; the other stays Disabled.
            when (selectedOptionType) {
                GoalCheckupOption.ACHIEVED -> option2StateLiveData.value = GoalsCheckupViewModel.BtnState.Normal
                else -> option1StateLiveData.value = GoalsCheckupViewModel.BtnState.Normal
            }

            analyticsManager.sendAnalyticsEvent(
                AnalyticsEventType.GoalsCheckup.TapProgressInDialog(selectedOptionType.name),
            )
        }
    }
}
