package app.communities2

import androidx.compose.runtime.Composable
import community3.CommunityAction
import community3.CommunityItem
import community3.CommunityUIModel

/**
 * Draws one entry of the recommendations grid by its index: a community card or an action card.
 * An entry that is neither draws nothing.
 */
internal class CommunityListItem(
    val items: List<CommunityItem>,
    val uiState: SuccessState,
    val renderItem: (CommunityUIModel, Int) -> Unit,
    val onShowMyCommunities: () -> Unit,
    val onDiscoverCommunities: () -> Unit,
) {
    @Composable
    fun render(index: Int) {
        when (val item = items[index]) {
            is CommunityUIModel -> CommunityComponents.CommunitiesSection(item, uiState, renderItem)
            is CommunityAction -> CommunityComponents.CommunityActions(item, onShowMyCommunities, onDiscoverCommunities)
        }
    }
}
