/*
 * Shows recommended communities as a section inside HomeFragment. It shares a communities view
 * model owned by that parent fragment. onAttach requires the parent to be a HomeFragment and
 * stores it before any view is built. The composable content reads its state through this
 * fragment. Two view-model flows, UI state and community navigation state, are collected while the
 * view is started and handed to their handlers. The deep-link navigator is resolved only when it
 * is first read.
 */
package com.bralador.bralador.ui.aggregated_architecture.community_updates_home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.communities2.CommunityHomeContent
import app.communities2.CommunityHomeProvider
import app.communities2.NavigationEventHandler
import app.communities2.RecommendationStateHandler
import app.deeplink.DeepLinkHandler
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.fragments.HomeFragment
import app.communities2.CommunitiesViewModel
import app.communities2.CommunityRecommendationsActions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityRecommendationHomeFragment : BaseFragment() {
    /**
     * Assigned in onAttach; reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parentHomeFragment: HomeFragment

    /**
     * The parent fragment owns it, so the instance is shared with HomeFragment and survives this
     * child's view being recreated.
     */
    private val viewModelLazy: Lazy<CommunityRecommendationsActions> =
        viewModel<CommunitiesViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Exposed as the actions interface; onViewCreated casts it to CommunitiesViewModel to reach
     * its flows, so that cast fails if Koin ever supplies another implementation.
     */
    internal val viewModel: CommunityRecommendationsActions
        get() = viewModelLazy.value

    /** The deep-link navigator (resolved under its DeepLinkHandler type) that opens a tapped community. */
    val deepLinkNavigator: Lazy<DeepLinkHandler> = lazy { CommunityHomeProvider(this, 0).invoke() as DeepLinkHandler }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null parent, or a parent of any other type, throws ClassCastException, so this
        // fragment can only be attached as a child of HomeFragment.
        parentHomeFragment = parentFragment as? HomeFragment
            ?: throw ClassCastException("Nor parent fragment or activity are instances of NotifySuccessLoadInterface.InteractionInterface")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The theme, then the title and the grid of recommended communities and actions.
                CommunityHomeContent(this@CommunityRecommendationHomeFragment, 0)()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both collections stop when the view drops below STARTED and restart on return. Because
        // they are launched in the view lifecycle scope, they are cancelled when the view is
        // destroyed.
        super.onViewCreated(view, savedInstanceState)
        (viewModel as CommunitiesViewModel).uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            // Shows the section once the recommendations arrive, hides it on an error.
            .onEach(RecommendationStateHandler(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        (viewModel as CommunitiesViewModel).communityState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            // A tapped community opens, "show my communities" and "join" open their screens.
            .onEach(NavigationEventHandler(this))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
