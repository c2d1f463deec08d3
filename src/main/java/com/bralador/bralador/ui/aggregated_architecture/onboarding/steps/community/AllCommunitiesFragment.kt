/*
 * Shows onboarding communities in a grid that scrolls sideways, two rows high. It also records
 * which community the user picks. For as long as the view exists, it collects the view model's
 * community state: loading hides the list and shows the progress bar, success fills the adapter,
 * and an error is logged. A tap sends an analytics event, writes the community and its challenge
 * into the activity-scoped onboarding data, and moves on to the journey step. Binding is only set
 * between onCreateView and onDestroyView, so the collector and setLoadingState check it for null.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.databinding.FragmentAllCommunitiesBinding
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeOnBoarding
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.aggregated_architecture.onboarding.OnBoardingSharedViewModel
import com.bralador.bralador.ui.aggregated_architecture.onboarding.adapters.AllCommunitiesRecycleAdapter
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.CategoryCommunitiesDto
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.community.AllCommunitiesViewModel.CommunitiesState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Onboarding step that shows communities in a sideways grid and swaps the list for a loader while
 * the communities are loading; a tapped community is the one whose journey the next step asks for.
 */
class AllCommunitiesFragment : BaseFragment() {

    /**
     * Holds a value only while the view exists. Code that may run after the view is gone reads it
     * with a null check and does nothing when it is null.
     */
    var binding: FragmentAllCommunitiesBinding? = null

    private val viewModel: AllCommunitiesViewModel by viewModel<AllCommunitiesViewModelImpl>()

    private val imageManager: ImageManager by inject()

    /**
     * The view model is scoped to the activity, so values emitted here are seen by the fragments
     * of the later onboarding steps.
     */
    private val onboardingViewModel: OnBoardingSharedViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllCommunitiesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The binding is cleared before super so no views are held after destruction. Any state
        // that arrives late hits the null check in the collector.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rvCommunities = binding!!.rvCommunities
        rvCommunities.adapter = AllCommunitiesRecycleAdapter(imageManager) { onCommunityClick(it) }
        // A span count of 2 with HORIZONTAL orientation gives two rows filled column by column.
        // For example, five communities make three columns, and the last column holds one item.
        rvCommunities.layoutManager =
            GridLayoutManager(rvCommunities.context, 2, GridLayoutManager.HORIZONTAL, false)
        // The collection is bound to the view's lifecycle, so it stops when the view is destroyed
        // rather than when the fragment is.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.getCommunityState().collect { state ->
                val list = binding?.rvCommunities ?: return@collect
                when (state) {
                    is CommunitiesState.Loading -> setLoadingState(this@AllCommunitiesFragment, state.isLoading)
                    is CommunitiesState.Success -> {
                        // Both Success and Error turn loading off. Otherwise the list would stay
                        // hidden behind the loader.
                        setLoadingState(this@AllCommunitiesFragment, false)
                        (list.adapter as AllCommunitiesRecycleAdapter).setDataAndUpdate(state.data)
                    }
                    is CommunitiesState.Error -> {
                        setLoadingState(this@AllCommunitiesFragment, false)
                        logger.logThrowable(state.errorType)
                    }
                    // The Init state leaves the views exactly as they are.
                    CommunitiesState.Init -> Unit
                }
            }
        }
    }

    /** The chosen community and its life challenge go to the shared onboarding data, then the journey step. */
    private fun onCommunityClick(community: CategoryCommunitiesDto) {
        viewModel.sendAnalyticEvent(EventTypeOnBoarding.SelectCommunity(community.name, community.communityId))
        // copy keeps every other field of the shared onboarding data and replaces only challenge
        // and communityId.
        onboardingViewModel.emit(
            onboardingViewModel.commonOnBoardingData.value.copy(
                challenge = community.challengeId,
                communityId = community.communityId
            )
        )
        findNavController().navigate(AllCommunitiesFragmentDirections.actionAllCommunitiesFragmentToMyJourneyFragment())
    }

    companion object {
        @JvmStatic
        fun setLoadingState(
            fragment: AllCommunitiesFragment,
            isLoading: Boolean
        ) {
            // Returns quietly when the view has already been destroyed.
            val binding = fragment.binding ?: return
            if (isLoading) {
                // INVISIBLE hides the list but keeps its space in the layout, so the screen does
                // not shift when the loader is swapped out. GONE then removes the loader from the
                // layout once loading ends.
                binding.llContainer.visibility = View.INVISIBLE
                binding.sdlProgressBar.root.visibility = View.VISIBLE
                return
            }
            binding.llContainer.visibility = View.VISIBLE
            binding.sdlProgressBar.root.visibility = View.GONE
        }
    }
}
