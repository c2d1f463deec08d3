package com.bralador.bralador.ui.aggregated_architecture.community_updates_home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.communities2.CommunityListAdapter
import app.communities2.CommunityRecommendationLambda
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.fragments.HomeFragment
import app.communities2.CommunitiesViewModel
import app.communities2.TabBase
import compose.setComposeContent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityRecommendationHomeFragment : BaseFragment() {
    lateinit var parentHomeFragment: HomeFragment

    /**
     * Shared with the parent fragment, so uiState and communityState are the parent's data.
     */
    private val viewModelLazy: Lazy<TabBase> =
        viewModel(ownerProducer = { requireParentFragment() })

    private val viewModel: TabBase
        get() = viewModelLazy.value

    private val adapterLazy: Lazy<CommunityListAdapter> = inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This fragment must be a direct child of HomeFragment. Under any other parent, attaching
        // throws ClassCastException.
        parentHomeFragment = parentFragment as? HomeFragment
            ?: throw ClassCastException("Nor parent fragment or activity are instances of NotifySuccessLoadInterface.InteractionInterface")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setComposeContent {
                CommunityRecommendationLambda(
                    adapter = adapterLazy.value,
                    viewModel = viewModel,
                    eventsState = emptyList(),
                    onEditClick = {},
                )()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as CommunitiesViewModel).uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                parentHomeFragment.processUpdateUIChanges(state)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        (viewModel as CommunitiesViewModel).communityState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Null community state is ignored, so the adapter keeps its last data.
                it?.let { state ->
                    if (adapterLazy.value.isInitialized) {
                        // Later states only replace the filter and recommended list.
                        adapterLazy.value.submitData(state.filter, state.recommended)
                    } else {
                        // The first non-null state sets up the adapter, with followed communities
                        // hidden.
                        adapterLazy.value.initData(
                            filter = state.filter,
                            showFollowed = false,
                            list = state.recommended
                        )
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
