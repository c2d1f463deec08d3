package app.communities2

import typography.ThemeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bralador.bralador.ui.aggregated_architecture.community_updates_home.CommunityRecommendationHomeFragment

/**
 * The home section's Compose content. Kind 0 wraps a kind-1 content for the same fragment in the
 * theme; every other kind draws the communities content with the view model's callbacks.
 */
class CommunityHomeContent(val fragment: CommunityRecommendationHomeFragment, val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> ThemeDefaults.ProvideTextStyle(null) { CommunityHomeContent(fragment, 1)() }
            else -> {
                // getViewModel must return a CommunitiesViewModel here, or the cast throws.
                val viewModel = fragment.viewModel
                val uiState = (viewModel as CommunitiesViewModel).uiState
                // The bound callbacks are recreated only when the view model changes.
                val onCommunityClicked = remember(viewModel) { viewModel::onCommunityClicked }
                val onShowMyCommunities = remember(viewModel) { viewModel::onShowMyCommunitiesClicked }
                val onDiscoverCommunities = remember(viewModel) { viewModel::onDiscoverCommunitiesClicked }
                CommunityComponents.CommunitiesContent(uiState, onCommunityClicked, onShowMyCommunities, onDiscoverCommunities)
            }
        }
    }
}
