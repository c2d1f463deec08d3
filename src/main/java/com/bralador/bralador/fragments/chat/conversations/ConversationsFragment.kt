package com.bralador.bralador.fragments.chat.conversations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import chat5.ChatRepository
import com.bralador.bralador.R
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.databinding.FragmentConversationsBinding
import com.bralador.bralador.viewModels.ConversationsViewModel
import com.bralador.bralador.viewModels.ConversationsViewModelImpl
import com.bralador.bralador.viewModels.ConversationsViewModelImpl.NavigationTarget
import com.bralador.bralador.fragments.chat.conversations.ConversationsUiDataBoundaryCallback.LoadingState
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ConversationsFragment : BaseFragment(R.layout.fragment_conversations) {

    /**
     * Kept in the fragment's view model store, so a recreated view finds the same list.
     */
    val viewModel: ConversationsViewModel by viewModel<ConversationsViewModelImpl>()

    /**
     * Creation is locked, so concurrent first reads still get a single adapter.
     */
    private val adapter: ConversationsAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get { parametersOf(viewModel.interactionInterface, viewModel.perCollaborator, childFragmentManager) }
    }

    /**
     * Non-null only from the end of onCreateView until onDestroyView.
     */
    var binding: FragmentConversationsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_conversations, container, false)

        // Binds the layout's views; the id of the first missing one is reported
        var missingId = R.id.cfErrorText
        val errorText = ViewBindings.findChildViewById(view, R.id.cfErrorText) as TextView?
        if (errorText != null) {
            missingId = R.id.cfRecyclerView
            val recyclerView = ViewBindings.findChildViewById(view, R.id.cfRecyclerView) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.cfSwipeRefresh
                val swipeRefresh = ViewBindings.findChildViewById(view, R.id.cfSwipeRefresh) as SwipeRefreshLayout?
                if (swipeRefresh != null) {
                    missingId = R.id.emptyList
                    val emptyList = ViewBindings.findChildViewById(view, R.id.emptyList) as TextView?
                    if (emptyList != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws.
                        val root = view as ConstraintLayout
                        binding = FragmentConversationsBinding.bind(root)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId then names the first absent
        // view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment keeps no views once they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onCreateView before the root was returned.
        val b = binding!!

        // Read once; the scroll listener is attached only when it is non-null.
        val listener = this.listener
        b.cfRecyclerView.apply {
            // The lazily created adapter belongs to the fragment, so a recreated view reuses the
            // same instance.
            adapter = this@ConversationsFragment.adapter
            if (listener != null) addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    listener.onStateChanged(recyclerView.canScrollVertically(-1))
                }
            })
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        b.cfSwipeRefresh.apply {
            setColorSchemeResources(R.color.primary)
            setOnRefreshListener { viewModel.onRefreshConversationsCalled() }
        }

        // Each observer is tied to viewLifecycleOwner, so it follows the view's lifetime rather
        // than the fragment's.
        viewModel.conversations.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.loadingState.observe(viewLifecycleOwner) { showLoadingState(it) }
        viewModel.navigation.observe(viewLifecycleOwner) { target ->
            if (target is NavigationTarget.ChatRoom) {
                startActivity(PersonalChatRoomActivity.getIntent(requireActivity(), target.chatRoomId))
            }
        }
        // The main screen's filter action toggles the unread filter; the list follows it.
        viewLifecycleOwner.lifecycleScope.launch {
            get<ChatRepository>().isFilterUnreadSelected.collect { viewModel.onUnreadFilterChanged(it) }
        }
    }

    private fun showLoadingState(loadState: LoadingState) {
        val b = binding ?: return
        // INITIAL_LOADING only starts the refresh spinner and leaves view visibility untouched.
        when (loadState) {
            LoadingState.INITIAL_LOADING -> b.cfSwipeRefresh.isRefreshing = true
            LoadingState.LOAD_ERROR -> {
                b.cfErrorText.visibility = View.VISIBLE
                b.cfRecyclerView.visibility = View.GONE
                b.cfSwipeRefresh.isRefreshing = false
            }
            LoadingState.NO_ITEMS -> {
                b.emptyList.visibility = View.VISIBLE
                b.cfRecyclerView.visibility = View.GONE
                b.cfSwipeRefresh.isRefreshing = false
            }
            else -> {
                b.emptyList.visibility = View.GONE
                b.cfErrorText.visibility = View.GONE
                b.cfRecyclerView.visibility = View.VISIBLE
                b.cfSwipeRefresh.isRefreshing = false
            }
        }
    }
}
