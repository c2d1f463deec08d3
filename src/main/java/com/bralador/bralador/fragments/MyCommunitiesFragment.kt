/*
 * Shows the user's communities in a pull-to-refresh list. onCreateView checks that the error text,
 * list, refresh layout and toolbar exist, then binds the root. onViewCreated connects the view
 * model's LiveData to the adapter, the spinner, the error text and navigation, then sets up the
 * toolbar, adapter, list and refresh. Data is requested unforced on every resume and forced on a
 * pull. A tap on a community goes through the view model, whose chat-screen target opens the group
 * chat activity. The back button and the toolbar arrow both pop the back stack up to and including
 * the entry named "MyCommunitiesFragment".
 */
package com.bralador.bralador.fragments

import app.analytics.events.MyCommsScreenEvent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.decoration.BottomSpacingDecoration
import com.bralador.bralador.R
import com.bralador.bralador.activities.GroupChatRoomActivity
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.databinding.MyCommunitiesFragmentBinding as ListItemBinding
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.adapters.MyCommunitiesAdapterImpl as MyCommunitiesAdapter
import com.bralador.bralador.viewModels.BaseViewModel.LayoutState
import com.bralador.bralador.viewModels.MyCommunitiesViewModel
import com.bralador.bralador.viewModels.MyCommunitiesViewModel.NavigationTarget
import com.bralador.bralador.viewModels.MyCommunitiesViewModelImpl
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.viewbinding.ViewBindings

/**
 * All my communities (the communities tab's "see all"), over the main screen's tabs: the host of the
 * readable MyCommunitiesViewModelImpl (not from home, so every community shows) and
 * MyCommunitiesAdapterImpl; their decompiled twins (ChatListViewModel2, adapters/MyCommunitiesAdapter
 * and the callbacks6 observers) wait in src/excluded.
 */
class MyCommunitiesFragment : BaseFragment() {
    /**
     * Resolved from Koin lazily, on first access when the adapter is built.
     */
    val imageLoaderProvider: ImageManager by inject()

    val TAG: String = "MyCommunitiesFragment"

    /**
     * Holds the binding from onCreateView until onDestroyView; the !! uses in onViewCreated rely
     * on it being set.
     */
    var binding: ListItemBinding? = null
    var adapter: MyCommunitiesAdapter? = null
    /**
     * Created per fragment; Koin passes false as the view model's parameter.
     */
    val viewModel: MyCommunitiesViewModel by viewModel<MyCommunitiesViewModelImpl> { parametersOf(false) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back takes this list off the main screen (the first commit's back branch for it).
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            parentFragmentManager.popBackStack("MyCommunitiesFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Throws as soon as any required child is missing, naming its resource.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = inflater.inflate(R.layout.my_communities_fragment, container, false)

        val errorText = ViewBindings.findChildViewById(root, R.id.mcfErrorText) as TextView?
            ?: run {
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.mcfErrorText)}")
            }

        val recyclerView = ViewBindings.findChildViewById(root, R.id.mcfRecyclerView) as RecyclerView?
            ?: run {
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.mcfRecyclerView)}")
            }

        val swipeRefresh = ViewBindings.findChildViewById(root, R.id.mcfSwipeRefresh) as SwipeRefreshLayout?
            ?: run {
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.mcfSwipeRefresh)}")
            }

        ViewBindings.findChildViewById<View>(root, R.id.mcfToolbar) ?: run {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.mcfToolbar)}")
        }

        val layout = root as ConstraintLayout
        // Bound only after every required child has been found, so the binding's view fields
        // exist.
        binding = ListItemBinding.bind(layout)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The adapter is dropped with the view and rebuilt in onViewCreated, so it never outlives
        // the list it serves.
        adapter = null
    }

    /**
     * The list is asked for again (not forced) on every resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshData(false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from a chat screen logs the screen event again.
        component.logEventWithProperties(MyCommsScreenEvent.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Registered before the adapter is created further down. LiveData delivers only once
            // viewLifecycleOwner is started, which is after onViewCreated, so the adapter exists
            // by the first update.
            myCommunitiesUi.observe(viewLifecycleOwner) { communities -> adapter?.notifyChanges(communities) }
            layoutState.observe(viewLifecycleOwner) { state ->
                // The pull-to-refresh spinner stops with any answer; an error shows the error text.
                binding!!.mcfSwipeRefresh.isRefreshing = state is LayoutState.Loading
                binding!!.mcfErrorText.visibility = if (state is LayoutState.Error) View.VISIBLE else View.GONE
                // The list stays visible while loading and is hidden only on error.
                binding!!.mcfRecyclerView.visibility = if (state is LayoutState.Error) View.GONE else View.VISIBLE
            }
            localNavigation.observe(viewLifecycleOwner) { navigation ->
                if (navigation is NavigationTarget.ChatScreen) {
                    // Other navigation targets are ignored here.
                    startActivity(GroupChatRoomActivity.getIntent(context, navigation.chatRoomId))
                }
            }
        }

        with(binding!!.mcfToolbar.secondaryScreenToolbar) {
            setTitle(R.string.my_communities_activity_name)
            setNavigationIcon(R.drawable.ic_arrow_left)
            // Does the same as the back callback registered in onCreate.
            setNavigationOnClickListener { parentFragmentManager.popBackStack("MyCommunitiesFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE) }
        }

        adapter = MyCommunitiesAdapter(imageLoaderProvider,
            { chatRoomId, _ -> viewModel.onCommunityClick(chatRoomId) },
            { startActivity(Intent(activity, JoinCommunityActivity::class.java)) })

        with(binding!!.mcfRecyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@MyCommunitiesFragment.adapter
            (itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
            // The guard keeps decorations from stacking if this setup runs again on the same
            // RecyclerView; each added decoration would add its own bottom spacing.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    BottomSpacingDecoration(
                        resources.getDimension(R.dimen.default_margin).toInt()
                    )
                )
            }
        }

        with(binding!!.mcfSwipeRefresh) {
            setColorSchemeResources(R.color.primary)
            // A pull forces the refresh (true), unlike the unforced request in onResume.
            setOnRefreshListener { viewModel.refreshData(true) }
        }
    }
}
