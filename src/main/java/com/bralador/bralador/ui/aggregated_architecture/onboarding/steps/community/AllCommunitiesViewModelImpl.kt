/*
 * Loads onboarding communities from the repository, maps each room to a CategoryCommunitiesDto,
 * and publishes Loading, Success or Error through one MutableStateFlow exposed read-only.
 * Construction sends the open-screen analytics event and starts the first load. A collector that
 * subscribes later sees only the latest state. Both the coroutine body and its exception handler
 * publish through emit.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.community

import androidx.lifecycle.viewModelScope
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeOnBoarding
import com.bralador.bralador.network.response.OnBoardingCommunitiesResponse
import com.bralador.bralador.repositories.JoinCommunityRepo
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.CategoryCommunitiesDto
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.community.AllCommunitiesViewModel.CommunitiesState
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AllCommunitiesViewModelImpl(
    private var communityRepo: JoinCommunityRepo,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel(), AllCommunitiesViewModel {
    /**
     * Starting at Init gives the StateFlow a value before the first request emits.
     */
    private val _communityState: MutableStateFlow<CommunitiesState> =
        MutableStateFlow(CommunitiesState.Init)
    private val communityState: StateFlow<CommunitiesState> = _communityState.asStateFlow()

    init {
        analyticsManager.sendAnalyticsEvent(EventTypeOnBoarding.OpenJoinCommunityScreen)
        requestAllCommunities()
    }

    override fun requestAllCommunities() {
        // The handler turns an exception from the repository call or the mapping into an Error
        // state. Each call launches a new coroutine without cancelling earlier ones.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            emit(CommunitiesState.Error(throwable))
        }) {
            // Loading stays the current value until Success or Error replaces it. Loading(false)
            // is never emitted.
            emit(CommunitiesState.Loading(true))
            val retrofitResult = communityRepo.getOnBoardingCommunities()
            emit(CommunitiesState.Success(generateUiList(retrofitResult)))
        }
    }

    override fun sendAnalyticEvent(event: EventTypeOnBoarding) {
        analyticsManager.sendAnalyticsEvent(event)
    }

    private fun generateUiList(categories: OnBoardingCommunitiesResponse): List<CategoryCommunitiesDto> {
        return mutableListOf<CategoryCommunitiesDto>().apply {
            // Inserting at index keeps the response order, because each index equals the list's
            // current size.
            categories.rooms.forEachIndexed { index, feedCategoryItem ->
                add(
                    index,
                    CategoryCommunitiesDto(
                        communityId = feedCategoryItem.id,
                        imageUrl = feedCategoryItem.image,
                        name = feedCategoryItem.title,
                        description = feedCategoryItem.description,
                        members = CategoryCommunitiesDto.calculateMembersCount(
                            feedCategoryItem.membersCount
                        ) + " Members",
                        challengeId = feedCategoryItem.lifeChallengeId
                    )
                )
            }
        }
    }

    override fun getCommunityState() = communityState

    private fun emit(state: CommunitiesState) {
        // On a MutableStateFlow, tryEmit always succeeds. An equal consecutive state is conflated
        // and does not notify collectors again.
        _communityState.tryEmit(state)
    }
}
