/*
 * Suspend function objects that react to values collected by the community recommendation screen.
 * The list-state handler shows the home screen's group rooms section on success and hides it on
 * error. The navigation handler opens a community through deep-link navigation, starts the
 * join-community activity on an empty state, or slides in the my-communities overlay while
 * loading. After any non-null event it sets the view model's selected community to null.
 */
package app.communities2

import android.content.Intent
import android.view.Gravity
import androidx.lifecycle.coroutineScope
import androidx.transition.Slide
import androidx.transition.Visibility
import app.deeplink.DeepLinkNavigator
import app.deeplink.GroupChat
import com.bralador.bralador.R
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.fragments.MyCommunitiesFragment
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.community_updates_home.CommunityRecommendationHomeFragment
import kotlinx.coroutines.launch

/**
 * Shows or hides the group rooms section of the home screen for each state
 */
class RecommendationStateHandler(private val fragment: CommunityRecommendationHomeFragment) :
    suspend (ListState) -> Unit {
    override suspend fun invoke(emittedObject: ListState) {

        when (emittedObject) {
            is InitialState -> {
                // The initial state leaves the section as it is.
                return
            }
            is SuccessState -> {
                fragment.parentHomeFragment.showSection(HomeComponentsTypes.GROUP_ROOMS)
            }
            is ErrorState -> {
                fragment.parentHomeFragment.hideSection(HomeComponentsTypes.GROUP_ROOMS)
            }
        }
    }
}

/**
 * Collects all navigation events
 */
class NavigationEventHandler(private val fragment: CommunityRecommendationHomeFragment) :
    suspend (UiState?) -> Unit {
    override suspend fun invoke(emittedObject: UiState?) {

        when (emittedObject) {
            is NavigateToCommunity -> {
                // Launched in the view lifecycle scope, so the task is cancelled when the
                // fragment's view is destroyed. The community opens through the deep-link
                // navigator as a group chat link.
                val scope = fragment.viewLifecycleOwner.lifecycle.coroutineScope
                scope.launch {
                    (fragment.deepLinkNavigator.value as DeepLinkNavigator).navigateSuspend(
                        GroupChat(emittedObject.communityId, null, null, null, null, null),
                        scope,
                        fragment.requireActivity()
                    )
                }
            }
            is EmptyState -> {
                fragment.startActivity(
                    Intent(fragment.requireContext(), JoinCommunityActivity::class.java)
                )
            }
            is LoadingState -> {
                // A new overlay fragment instance is created for every loading event.
                MyCommunitiesFragment()
                    .let {
                        // The overlay slides in from the end edge over 200 ms.
                        it.enterTransition = Slide().apply {
                            mode = Visibility.MODE_IN
                            slideEdge = Gravity.END
                            duration = 200
                        }
                        // The overlay is added on top of the overlay layout rather than replacing
                        // its content. It goes on the back stack under its class name, so back
                        // removes it.
                        fragment.requireActivity()
                            .supportFragmentManager
                            .beginTransaction()
                            .add(
                                R.id.amnOverlayLayout,
                                it,
                                MyCommunitiesFragment::class.java.simpleName
                            )
                            .addToBackStack(MyCommunitiesFragment::class.java.simpleName)
                            .commit()
                    }
            }
            null -> {
                // Null returns early, so the selected community is only cleared after a real
                // event.
                return
            }
        }

        (fragment.viewModel as CommunitiesViewModel).selectedCommunity.value = null
    }
}
