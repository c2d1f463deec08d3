/*
 * Loads the user's communities once at creation, turns the eligible ones into list items, and lets
 * a tap on an item fetch that challenge's goals and pick where to navigate. Both loads run in
 * viewModelScope, so they stop when the view model is cleared, and their failures are only logged.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AddGoalViewModelImpl(
    private val myCommunitiesRepo: MyCommunitiesRepo,
    private val lifeChallengeRepo: LifeChallengeRepo,
    private var analyticsManager: AnalyticsManager,
    private val logger: Logger
) : BaseViewModel(), AddGoalViewModel {
    override val navigation = SingleLiveEvent<AddGoalViewModel.NavigationAction>()
    override val addGoalInfoLiveData = MutableLiveData<List<AddGoalByCommunityAdapter.AddGoalCommunityItem>?>()
    private val logTag: String = "AddGoalViewModelImpl"

    init {
        // If the repo call throws, the list LiveData keeps its initial null, which sets a failed
        // load apart from the empty list set below.
        viewModelScope.launch(CoroutineExceptionHandler { _, error ->
            logger.e(logTag, "Failed to retrieve communities", error)
        }) {
            addGoalInfoLiveData.value = myCommunitiesRepo.getMyCommunitiesWithParticipation()
                ?.filter { (community, _) -> community.lifeChallengeId != null && !community.isSubGroup }
                ?.map { (community, _) ->
                    AddGoalByCommunityAdapter.AddGoalCommunityItem(
                        community.id,
                        community.lifeChallengeId!!,
                        community.image,
                        community.title
                    )
                }
                ?: run {
                    // Reached only when the repo returns null; a filter that leaves nothing yields
                    // an empty list without this log.
                    logger.i(logTag, "Failed to find communities with lifeChallengeId")
                    listOf()
                }
        }
        // Sent right away at construction, before the communities finish loading.
        analyticsManager.sendAnalyticsEvent(
            AnalyticsEventType.GoalsCheckup.ViewSelectCommunityScreen("add_goals")
        )
    }

    override fun onCloseClick() {
        navigation.value = AddGoalViewModel.NavigationAction.Exit
    }

    override fun onGoalCommunityClick(lifeChallengeId: String) {
        analyticsManager.sendAnalyticsEvent(
            AnalyticsEventType.GoalsCheckup.TapCommunityFromSelectScreen("add_goals")
        )
        // A throwing fetch is logged and emits no navigation, so the screen stays open.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.d(logTag, "Error getting goals $throwable")
        }) {
            val goalsData = lifeChallengeRepo.getUserGoals(lifeChallengeId, MAX_GOALS_TO_SELECT, false)
            // A null result closes the flow instead of opening the goals screen.
            navigation.value = goalsData?.let { AddGoalViewModel.NavigationAction.GoalsScreen(goalsData) }
                ?: AddGoalViewModel.NavigationAction.Exit
        }

    }
}
