/*
 * Shows a short list of the user's communities on a home screen, with a "see all" link and an
 * entry for joining a community. The MyCommunitiesViewModel drives the UI through LiveData.
 * Community lists are cut to COMMUNITIES_MAX_ITEMS and pushed into the adapter. Layout states
 * switch between the error text and the list. Navigation targets either open the group chat
 * activity or are handed to the host's InteractionInterface. Most clicks send an analytics event
 * and then go back into the view model, which answers by emitting navigation. onAttach requires
 * the parent fragment or the activity to implement InteractionInterface, and the binding is valid
 * only between onCreateView and onDestroyView.
 */
package com.bralador.bralador.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bralador.bralador.R
import com.bralador.bralador.activities.GroupChatRoomActivity
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.databinding.MyCommunitiesHomeFragmentBinding
import com.bralador.bralador.managers.analytics.base.v2.events.CommunityTabScreen
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.adapters.MyCommunitiesAdapterImpl
import com.bralador.bralador.ui.adapters.decorators.VerticalSpaceItemDecoration
import com.bralador.bralador.viewModels.BaseViewModel.ErrorType
import com.bralador.bralador.viewModels.BaseViewModel.LayoutState
import com.bralador.bralador.viewModels.MyCommunitiesViewModel
import com.bralador.bralador.viewModels.MyCommunitiesViewModel.NavigationTarget
import com.bralador.bralador.viewModels.MyCommunitiesViewModelImpl
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MyCommunitiesHomeFragment : BaseFragment(R.layout.my_communities_home_fragment) {

    private var _binding: MyCommunitiesHomeFragmentBinding? = null
    /**
     * Throws if it is read outside the onCreateView to onDestroyView window; the observers use
     * viewLifecycleOwner, so they do not fire after the binding is cleared.
     */
    private val binding get() = _binding!!

    /**
     * Koin passes true as the parameter when it builds the view model for this fragment.
     */
    private val viewModel: MyCommunitiesViewModel by viewModel<MyCommunitiesViewModelImpl>(
        parameters = { parametersOf(true) }
    )

    /**
     * Assigned in onAttach, which runs before any navigation observer can fire, so it is
     * initialized whenever it is read.
     */
    private lateinit var interactionInterface: InteractionInterface
    /**
     * Nullable because it is only created in initView; a new adapter is built each time the view
     * is created.
     */
    private var myCommunitiesAdapter: MyCommunitiesAdapterImpl? = null
    private val imageManager: ImageManager by inject()
    private val analyticsManager: AnalyticsManager by inject()
    private val logger: Logger by inject()

    private val logTag = "MyCommunitiesHomeFragment"

    interface InteractionInterface {
        fun onShowAllMyCommunitiesClick()
    }

    companion object {
        /**
         * Limits how many communities are shown, so a list of 7 communities displays only the
         * first 4.
         */
        const val COMMUNITIES_MAX_ITEMS = 4
        val TAG = MyCommunitiesHomeFragment::class.java.simpleName

        /**
         * The fragment is created without an arguments bundle.
         */
        fun newInstance(): MyCommunitiesHomeFragment {
            val fragment = MyCommunitiesHomeFragment()

            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not keep a destroyed view.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = MyCommunitiesHomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        initView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked first, so if both the parent and the activity implement
        // the interface, the parent receives the callbacks.
        this.interactionInterface = if (parentFragment is InteractionInterface) {
            parentFragment as InteractionInterface
        } else {
            if (context is InteractionInterface) {
                context
            } else {
                // Failing at attach time surfaces a missing host contract right away instead of at
                // the first "see all" navigation.
                throw ClassCastException("Nor parent fragment or activity are instances of MyCommunitiesHomeFragment.InteractionInterface")
            }
        }
    }

    /**
     * Init layout
     */
    private fun initView() {
        binding.mchfSeeAllTv.setOnClickListener {
            analyticsManager.sendAnalyticsEvent(CommunityTabScreen.ClickSeeAllCommunitiesHome)
            // The fragment does not navigate directly; it waits for the view model to emit
            // AllMyCommunityScreen.
            viewModel.onSeeAllClick()
        }

        myCommunitiesAdapter = MyCommunitiesAdapterImpl(
            imageManager,
            onCommunityClickListener = onCommunityClickListener(),
            addCommunityListener = onAddCommunityListener()
        )

        // init recycler view
        binding.mchfRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )

            adapter = myCommunitiesAdapter

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            attachScrollListener(this)

            // add item decorations
            if (itemDecorationCount == 0) {
                val defaultVerticalMargin = resources.getDimension(R.dimen.default_margin).toInt()
                addItemDecoration(VerticalSpaceItemDecoration(defaultVerticalMargin))
            }
        }
    }

    /**
     * Init observers
     * For viewModel events
     */
    private fun initObservers() {
        // These are registered before initView creates the adapter, but LiveData only delivers
        // once the view lifecycle is started, so the adapter already exists by then.
        viewModel.myCommunitiesUi.observe(viewLifecycleOwner, onCommunitiesUpdated())
        viewModel.layoutState.observe(viewLifecycleOwner, onLayoutStateChanged())
        viewModel.localNavigation.observe(viewLifecycleOwner, onNavigationChanged())
        viewModel.seeAllBtnVisibility.observe(viewLifecycleOwner) { visibility ->
            binding.mchfSeeAllTv.visibility = visibility ?: View.GONE
        }
    }

    /**
     * OnNavigationChanged event
     * Navigation between fragments, activities and popups Ui
     */
    private fun onNavigationChanged(): Observer<NavigationTarget?> {
        return Observer { navigation ->
            when (navigation) {
                is NavigationTarget.ChatScreen -> {
                    startActivity(GroupChatRoomActivity.getIntent(context, navigation.chatRoomId))
                    // Slides the chat screen in from the right with no exit animation for the
                    // current screen.
                    activity?.overridePendingTransition(R.anim.slide_in_right, 0)
                }
                is NavigationTarget.AllMyCommunityScreen -> {
                    interactionInterface.onShowAllMyCommunitiesClick()
                }
                // A null target is ignored.
                null -> {}
            }
        }
    }

    /**
     * OnLayoutStateChanged event
     * Updates ui according to layout state
     */
    private fun onLayoutStateChanged(): Observer<LayoutState> {
        return Observer { state ->
            when (state) {
                is LayoutState.Init -> {
                    // Init and Loading only log and leave the current visibility unchanged.
                    logger.d(logTag, "onLayoutStateChanged, state Init")
                }
                is LayoutState.Loading -> {
                    logger.d(logTag, "onLayoutStateChanged, state Loading")
                }
                is LayoutState.Error -> {
                    binding.mchfErrorText.visibility = View.VISIBLE
                    binding.mchfRecyclerView.visibility = View.GONE

                    // Only THROWABLE and DATA errors are logged; any other error type just shows
                    // the error text.
                    if (state.errorType is ErrorType.THROWABLE || state.errorType is ErrorType.DATA) {
                        logger.d(logTag, "onLayoutStateChanged, state ${state.errorType} error")
                    }
                }
                is LayoutState.Success -> {
                    logger.d(logTag, "onLayoutStateChanged, state Success")

                    binding.mchfErrorText.visibility = View.GONE
                    binding.mchfRecyclerView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * OnCommunitiesUpdated event
     * Updates communities adapter with new data
     */
    private fun onCommunitiesUpdated(): Observer<List<MyCommunitiesAdapterImpl.MyCommunitiesUi>> {
        return Observer { communities ->
            communities?.let {
                // A null list is ignored, and the safe call skips the update if the adapter has
                // not been created yet.
                myCommunitiesAdapter?.notifyChanges(it.take(COMMUNITIES_MAX_ITEMS))
            }
        }
    }

    /**
     * OnCommunityClick listener
     * On community item click
     */
    private fun onCommunityClickListener(): (chatRoomId: String, name: String) -> Unit {
        // The community name is ignored; only the chat room id goes to the view model and to
        // analytics.
        return { chatRoomId, _ ->
            viewModel.onCommunityClick(chatRoomId)
            analyticsManager.sendAnalyticsEvent(CommunityTabScreen.ClickCommunityHome(chatRoomId))
        }
    }

    private fun onAddCommunityListener(): () -> Unit {
        return {
            analyticsManager.sendAnalyticsEvent(CommunityTabScreen.ClickJoinCommunityHome)
            // The join flow starts straight from the fragment instead of going through the view
            // model's navigation.
            val intent = Intent(
                activity,
                JoinCommunityActivity::class.java
            )
            startActivity(intent)
        }
    }
}
