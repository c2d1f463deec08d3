package com.bralador.bralador.ui.aggregated_architecture.community.communities_main_page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.FragmentMainCommunitiesPageBinding
import app.text.QuestionType
import app.chat6.CommunityViewModel
import analytics.AnalyticsManager
import adapters.LoyaltyMilestonesAdapter
import community.CommunityListViewModel
import app.analytics.events.ClickCommunityHome
import com.bralador.bralador.R
import com.bralador.bralador.base.v3.BaseFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunitiesMainPageFragment : BaseFragment() {

    private lateinit var binding: FragmentMainCommunitiesPageBinding

    private val viewModel: CommunityListViewModel by viewModel()


    private val adapter = LoyaltyMilestonesAdapter(::selectTab)

    fun selectTab(tabId: String) {
        // Tapping the tab that is already current returns here, so its unread flag is left alone
        // and no click event is logged.
        if (viewModel.currentCommunityId.value == tabId) return
        viewModel.selectedCommunityId.value = tabId

        // Clear unread flag for this tab
        viewModel.communityTabs.update { tabs ->
            val index = tabs.indexOfFirst { it.id == tabId }
            // An index of -1 means no tab has this id, and the list is handed back untouched.
            if (index != -1) {
                tabs[index].hasUnread = false
            }
            tabs
        }

        (viewModel.analytics as AnalyticsManager).logEvent(ClickCommunityHome(tabId))
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_main_communities_page, container, false)

        val rvTabs = view.findViewById<RecyclerView?>(R.id.rv_tabs);
        val communitiesContainer = view.findViewById<FrameLayout?>(R.id.fl_communities_container);
        if (communitiesContainer != null && rvTabs != null) {
            // The root view must be a ConstraintLayout, or this cast throws.
            binding = FragmentMainCommunitiesPageBinding(view as ConstraintLayout,
                rvTabs)
            return view
        }
        // When both views are missing, only the container id is reported.
        val missingId = if (communitiesContainer == null) R.id.fl_communities_container else R.id.rv_tabs
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onDestroyView() {
        // Remove the fragment hosted in the communities container when the view is destroyed
        val childFragment = parentFragmentManager.findFragmentById(R.id.fl_communities_container)
        if (childFragment != null) {
            // commitAllowingStateLoss is used because the view can be destroyed after state is
            // saved, when a plain commit would throw.
            parentFragmentManager.beginTransaction()
                .remove(childFragment)
                .commitAllowingStateLoss()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // React to a chat room id handed back through the current back stack entry
        findNavController()
            .currentBackStackEntry?.savedStateHandle
            ?.let { handle ->
                handle.getStateFlow<String?>("arg_chat_room_id", null)
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .distinctUntilChanged()
                    .filterNotNull()
                    .onEach { chatRoomId ->
                        handle.remove<String>("arg_chat_room_id")
                        // Removing the key before selecting means a view recreated on the same
                        // back stack entry reads null and does not select this room again.
                        selectTab(chatRoomId)
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }

        binding.recycler.adapter = adapter

        // Collection runs only while the view is at least STARTED, and it resumes from the latest
        // tabs after that.
        viewModel.communitiesState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { tabs -> adapter.submitList(tabs) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.currentCommunityId
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .filterNotNull()
            .onEach { communityId -> adapter.setSelectedTab(communityId) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }

    override fun onStart() {
        super.onStart()

        // Load saved communities first if available
        (viewModel.repository as CommunityViewModel).communities.value?.let { savedCommunities ->
            if (savedCommunities.isNotEmpty()) {
                // An empty saved list is skipped, so it never replaces tabs already shown.
                viewModel.updateCommunities(savedCommunities)
            }
        }

        // Restart the background job
        viewModel.apply {
            // onStart runs on every return to this screen, and cancelling first keeps a single
            // fetch running. The job lives in viewModelScope, so it outlives the view until it is
            // cancelled here or the view model is cleared.
            job?.cancel();
            job = viewModelScope.launch(QuestionType(this)) { fetchCommunities() }
        }
    }

}
