/*
 * Drives a goal-selection screen. On creation it loads the goals the user has already picked and
 * offers only the remaining ones, as two headers followed by goal items, publishing everything
 * through LiveData fields that the screen observes. The screen reports each check or uncheck
 * through onCheckedItemsCountUpdate, which stores the current selection, toggles the button and
 * updates the counter. onDoneClick later saves that stored selection and signals finishing.
 * Analytics events accompany viewing, selecting, unselecting and saving.
 */
package com.bralador.bralador.viewModels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.analytics.base.v2.events.GoalsScreen
import com.bralador.bralador.managers.server.user_journey.models.Goal
import com.bralador.bralador.managers.server.user_journey.models.GoalsData
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.adapters.GoalsAdapter.UiItem.GoalItem
import com.bralador.bralador.ui.adapters.GoalsAdapter.UiItem.HeaderTarget
import com.bralador.bralador.ui.adapters.GoalsAdapter.UiItem.HeaderTitle
import com.bralador.bralador.ui.views.InputData
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.getLogTag
import com.bralador.bralador.utils.getOnBoardingAmountSteps
import com.bralador.bralador.viewModels.GoalsViewModel.BtnState
import com.bralador.bralador.viewModels.GoalsViewModel.ErrorData
import com.bralador.bralador.viewModels.GoalsViewModel.GoalsListData
import com.bralador.bralador.viewModels.GoalsViewModel.NavigationTarget
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class GoalsViewModelImpl(
    private val inputData: GoalsData,
    private val lifeChallengeRepo: LifeChallengeRepo,
    private val myUserRepo: MyUserRepo,
    private val configRepo: ConfigRepo,
    private val analyticsManager: AnalyticsManager,
    private val logger: Logger,
    override val isFromOnBoarding: Boolean,
) : BaseViewModel(), GoalsViewModel {

    companion object

    /**
     * Null until the init coroutine loads it. If the load yields null, the goal list is shown
     * unfiltered.
     */
    private var myUserSelectedGoals: List<SelectedGoal>? = null

    /**
     * Only onCheckedItemsCountUpdate replaces this map, and onDoneClick reads it, so saving before
     * any update sends an empty id list.
     */
    private var checkedItems: Map<String, GoalItem> = mutableMapOf()

    override val listData = MutableLiveData<GoalsListData>()

    /**
     * Starts disabled because nothing is checked when the screen first appears.
     */
    override val btnState = MutableLiveData<BtnState>().apply { value = BtnState.Disabled }

    override val error = SingleLiveEvent<ErrorData>()

    override val localNavigation = MutableLiveData<NavigationTarget>()

    override val toolbarTargetViewData = MutableLiveData<InputData>()

    override val toolbarTargetViewVisibility = MutableLiveData<Int>()

    override val noMoreGoalsToChoose = MutableLiveData<Boolean>()

    /**
     * The builder runs when the title is first observed and fetches the challenge title by the id
     * from inputData.
     */
    override val toolbarTitle: LiveData<String> = liveData {
        emit(lifeChallengeRepo.getLifeChallenge(inputData.lifeChallengeId).title)
    }

    init {
        // Any exception in this block is logged and turned into Finish(success = false), including
        // one from the !! on a missing current user.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
                logger.e(getLogTag(), "Error init Goals data")
                localNavigation.value = NavigationTarget.Finish(success = false)
            }
        ) {
            myUserSelectedGoals =
                lifeChallengeRepo.getUserSelectedGoals(myUserRepo.myUser.value!!.id)
            // Only offer goals the user has not selected yet
            val filteredGoals = myUserSelectedGoals?.let {
                // Example: with goals A, B and C, and B already selected, only A and C are
                // offered.
                inputData.goals.filter { goal -> goal.id !in it.map { it.goalId } }
            } ?: inputData.goals
            val listData = createViewsData(inputData, filteredGoals)
            // When nothing is left to offer, listData is never set, and the screen learns this
            // through noMoreGoalsToChoose instead.
            if (filteredGoals.isEmpty()) {
                noMoreGoalsToChoose.value = true
            } else {
                this@GoalsViewModelImpl.listData.value = listData
            }
            // The counter starts at zero out of the maximum, even when the list is empty.
            toolbarTargetViewData.value = InputData(0, listData.maxGoalsToSelect)

            analyticsManager.sendAnalyticsEvent(AnalyticsEventType.Goals.GoalsScreen.ScreenViewed)
            analyticsManager.sendAnalyticsEvent(GoalsScreen.GoalsShowScreen(analyticsContext))
        }
    }

    /**
     * Shared as the context value by the show, select, unselect and save events.
     */
    private var analyticsContext: String = "add_goals"

    private fun createViewsData(inputData: GoalsData, notMyGoals: List<Goal>): GoalsListData {
        return GoalsListData(
            maxGoalsToSelect = inputData.maxGoalsToSelect,
            lifeChallengeId = inputData.lifeChallengeId,
            data = buildList {
                // Both headers always come first and both start at zero selected. One GoalItem
                // follows for each offered goal.
                add(HeaderTarget(value = 0, outOf = inputData.maxGoalsToSelect))
                // isAddGoal here follows inputData.isFromOnBoarding, not the constructor flag used
                // when saving.
                add(
                    HeaderTitle(
                        value = 0,
                        outOf = inputData.maxGoalsToSelect,
                        isAddGoal = !inputData.isFromOnBoarding
                    )
                )
                addAll(notMyGoals.map { GoalItem(it) })
            }
        )
    }

    override fun onDoneClick() {
        // On failure the button returns to Enabled so the user can try again, and the exception
        // message, or an empty string, is raised as a general error.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                btnState.value = BtnState.Enabled
                error.value = ErrorData.GeneralError(exception.localizedMessage.orEmpty())
            }
        ) {
            // On success the state stays Loading and Finish(success = true) follows.
            btnState.value = BtnState.Loading
            // Goal ids come from the map values, not the keys. isAddGoalFlow is true unless the
            // screen was opened from onboarding.
            lifeChallengeRepo.saveMyUserGoals(
                goalIds = checkedItems.map { it.value.id },
                myUserId = myUserRepo.myUser.value!!.id,
                isAddGoalFlow = !isFromOnBoarding
            )
            analyticsManager.sendAnalyticsEvent(
                AnalyticsEventType.Goals.GoalsScreen.SetGoalsPressed(
                    goalsCount = checkedItems.size,
                    lifeChallengeName = lifeChallengeRepo.getLifeChallenge(inputData.lifeChallengeId).title
                )
            )
            analyticsManager.sendAnalyticsEvent(GoalsScreen.TappedBtnSaveGoal(checkedItems.size, analyticsContext))
            localNavigation.value = NavigationTarget.Finish(success = true)
        }
    }

    /**
     * Recomputed on every read from the current config response.
     */
    override val onBoardingMaxSteps get() = getOnBoardingAmountSteps(configRepo.onBoardingDataResponse)

    override fun onCheckedItemsCountUpdate(
        checkedItems: Map<String, GoalItem>,
        maxGoalsToSelect: Int,
        selectedGoal: GoalItem
    ) {
        sendSelectGoalAnalytics(selectedGoal)
        // The caller passes the whole current selection rather than a change, so this assignment
        // replaces the previous map.
        this.checkedItems = checkedItems
        // Example: unchecking the last goal leaves an empty map and disables the button. With 2 of
        // 3 checked, the button is enabled and the counter gets InputData(2, 3).
        btnState.value = when (checkedItems.isEmpty()) {
            true -> BtnState.Disabled
            else -> BtnState.Enabled
        }
        toolbarTargetViewData.value =
            InputData(checkedItems.size, maxGoalsToSelect)
    }

    private fun sendSelectGoalAnalytics(selectedGoal: GoalItem) {
        // The item's checked flag decides which of the two events is sent. Both carry the goal's
        // title and id.
        if (selectedGoal.checked) {
            analyticsManager.sendAnalyticsEvent(
                GoalsScreen.TappedBtnSelectGoal(
                    goalName = selectedGoal.goal.title,
                    goalId = selectedGoal.goal.id,
                    context = analyticsContext
                )
            )
        } else {
            analyticsManager.sendAnalyticsEvent(
                GoalsScreen.TappedBtnUnSelectGoal(
                    goalName = selectedGoal.goal.title,
                    goalId = selectedGoal.goal.id,
                    context = analyticsContext
                )
            )
        }
    }

    override fun onSelectedMoreItemsThanAllowed() {
        // Reports the limit from inputData, not the maxGoalsToSelect passed to
        // onCheckedItemsCountUpdate.
        error.value = ErrorData.NotAllowedMoreItemsError(inputData.maxGoalsToSelect)
    }

    override fun onTargetListItemVisibilityChanged(isVisible: Boolean) {
        // INVISIBLE rather than GONE keeps the toolbar view's space in the layout while it is
        // hidden.
        toolbarTargetViewVisibility.value =
            if (isVisible) View.VISIBLE else View.INVISIBLE
    }
}
