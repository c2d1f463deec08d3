package app.communities2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.network.response.FeedCategory
import com.bralador.bralador.repositories.JoinCommunityRepo
import community3.CommunityAction
import community3.CommunityItem
import community3.CommunityUIModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import logging.LogFacade

/**
 * Home's community recommendations. uiState holds InitialState until the server's promoted
 * communities (those the user hasn't joined) arrive: then SuccessState with one card per community
 * and the two action cards, or ErrorState. communityState is what a tap asks for (a community, my
 * communities, the join screen); it starts null, and the fragment sets it back to null once handled.
 */
internal class CommunitiesViewModel(
    val repository: JoinCommunityRepo,
    val logger: LogFacade,
) : ViewModel(), CommunityRecommendationsActions {
    val selectedCommunity = MutableStateFlow<UiState?>(null)
    val communityState: StateFlow<UiState?> = selectedCommunity.asStateFlow()
    val uiState: StateFlow<ListState> = flow { emit(repository.getPromotedCategories()) }
        .map<List<FeedCategory>, ListState> { categories -> SuccessState(items(categories)) }
        .catch { throwable ->
            logger.logThrowable(throwable)
            emit(ErrorState(throwable))
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE), InitialState.instance)

    /** Each community once (a community may stand in several categories), then the two actions. */
    private fun items(categories: List<FeedCategory>): ArrayList<CommunityItem> {
        val items = ArrayList<CommunityItem>()
        categories.flatMap { it.items }.distinctBy { it.id }.mapTo(items) {
            CommunityUIModel(it.id, it.title, it.description, it.image, true, it.lifeChallengeId, false, false, it.membersCount)
        }
        items.add(CommunityAction.SHOW_COMMUNITIES)
        items.add(CommunityAction.JOIN_COMMUNITY)
        return items
    }

    override fun onCommunityClicked(community: CommunityUIModel, index: Int) {
        selectedCommunity.value = NavigateToCommunity(community.id)
    }

    /** NavigationEventHandler opens my communities over the tabs for this state. */
    override fun onShowMyCommunitiesClicked() {
        selectedCommunity.value = LoadingState.instance
    }

    /** NavigationEventHandler opens the join screen for this state. */
    override fun onDiscoverCommunitiesClicked() {
        selectedCommunity.value = EmptyState.instance
    }
}
