package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.community

import app.ui.journey.CommunitiesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.AllCommunitiesBinding
import com.google.android.material.datepicker.h_2
import com.bralador.bralador.R
import com.bralador.bralador.base.v3.BaseFragment
import errors.Errors
import app.common.ImageManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import loader.ScreenLoaderBinding
import onboarding.OnboardingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewutil.ViewLookup

/**
 * Onboarding step that shows communities in a sideways grid and swaps the list for a loader while
 * the shared onboarding state is loading.
 */
class AllCommunitiesFragment : BaseFragment() {

    var binding: AllCommunitiesBinding? = null

    private val viewModel: AllCommunitiesViewModel by viewModel()

    private val imageManager: ImageManager by inject()

    private val onboardingViewModel: OnboardingViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_all_communities, container, false)
        // missingId is set before each lookup, so if a lookup returns null the failure message
        // names the first view that was missing.
        var missingId = R.id.ll_container
        val llContainer = ViewLookup.findChildViewById(view, R.id.ll_container) as LinearLayout?
        if (llContainer != null) {
            missingId = R.id.rv_communities
            val rvCommunities = ViewLookup.findChildViewById(view, R.id.rv_communities) as RecyclerView?
            if (rvCommunities != null) {
                missingId = R.id.screen_loader
                val screenLoaderView = ViewLookup.findChildViewById(view, R.id.screen_loader)
                if (screenLoaderView != null) {
                    val screenLoader = ScreenLoaderBinding.bind(screenLoaderView)
                    missingId = R.id.tv_title_description
                    val tvTitleDescription =
                        ViewLookup.findChildViewById(view, R.id.tv_title_description) as TextView?
                    if (tvTitleDescription != null) {
                        missingId = R.id.view_border_line
                        val viewBorderLine = ViewLookup.findChildViewById(view, R.id.view_border_line)
                        if (viewBorderLine != null) {
                            // Assumes the layout root is a ConstraintLayout; any other root throws
                            // ClassCastException here instead of reaching Errors.fail.
                            val root = view as ConstraintLayout
                            binding = AllCommunitiesBinding(
                                root,
                                llContainer,
                                rvCommunities,
                                screenLoader,
                                tvTitleDescription,
                                viewBorderLine,
                                9
                            )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        // Dropped with the view; the communities collector checks for null and skips updates once
        // this is cleared.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rvCommunities = binding!!.rvCommunities as RecyclerView
        rvCommunities.adapter = CommunitiesAdapter(imageManager) { viewModel.onCommunityClick(it) }
        // With HORIZONTAL orientation the span count of 2 means two rows that scroll sideways, not
        // two columns.
        rvCommunities.layoutManager =
            GridLayoutManager(rvCommunities.context, 2, GridLayoutManager.HORIZONTAL, false)
        rvCommunities.addItemDecoration(h_2())
        // Runs in the view lifecycle's scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.communities.collect { communities ->
                val list = binding?.rvCommunities as RecyclerView? ?: return@collect
                (list.adapter as CommunitiesAdapter).submitList(communities)
            }
        }
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, so loading
        // changes are not applied while the fragment is stopped.
        onboardingViewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state -> setLoadingState(this, state.isLoading) }
            .launchIn(viewLifecycleOwner.lifecycle.coroutineScope)
    }

    companion object {
        @JvmStatic
        fun setLoadingState(
            fragment: AllCommunitiesFragment,
            isLoading: Boolean
        ) {
            val binding = fragment.binding
            // Loader and content are never both visible. While loading, the content is INVISIBLE
            // and keeps its layout space; when loading ends, the loader is GONE.
            if (isLoading) {
                (binding!!.llContainer as LinearLayout).visibility = View.INVISIBLE
                ((fragment.binding!!.screenLoader as ScreenLoaderBinding).root as ConstraintLayout).visibility =
                    View.VISIBLE
                return
            }
            (binding!!.llContainer as LinearLayout).visibility = View.VISIBLE
            ((fragment.binding!!.screenLoader as ScreenLoaderBinding).root as ConstraintLayout).visibility =
                View.GONE
        }
    }
}
