package com.bralador.bralador.fragments.chat.conversations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.y0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.p_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat7.ConversationsViewModel
import com.google.android.material.datepicker.j_2
import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import conversations.ConversationsAdapter
import conversations.ConversationsObserver
import errors.Errors
import app.handlers.ListItemBinding
import app.handlers.MultiCallbackHandler
import lazyinit.FragmentLazyValue
import observers.ObserverAdapter
import producers.AdapterParameters
import producers.ItemsTransform
import producers.OwnerProducer
import transforms.MappedValueSetter
import views.ViewLookup

class ConversationsFragment : BaseFragment(R.layout.fragment_conversations) {

    /**
     * Created on first access without locking, so it must only be read from one thread.
     */
    val viewModel: ConversationsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        FragmentLazyValue(5, this, OwnerProducer(this, 2)),
    )

    /**
     * Creation is locked, so concurrent first reads still get a single adapter.
     */
    private val adapter: ConversationsAdapter by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        FragmentLazyValue(4, this, AdapterParameters(this, 15)),
    )

    /**
     * Non-null only from the end of onCreateView until onDestroyView.
     */
    var binding: ListItemBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_conversations, container, false)

        // Binds the layout's views; the id of the first missing one is reported
        var missingId = R.id.cfErrorText
        val errorText = ViewLookup.findChildView(view, R.id.cfErrorText) as TextView?
        if (errorText != null) {
            missingId = R.id.cfRecyclerView
            val recyclerView = ViewLookup.findChildView(view, R.id.cfRecyclerView) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.cfSwipeRefresh
                val swipeRefresh = ViewLookup.findChildView(view, R.id.cfSwipeRefresh) as SwipeRefreshLayout?
                if (swipeRefresh != null) {
                    missingId = R.id.emptyList
                    val emptyList = ViewLookup.findChildView(view, R.id.emptyList) as TextView?
                    if (emptyList != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws.
                        val root = view as ConstraintLayout
                        binding = ListItemBinding(root, errorText, recyclerView, swipeRefresh, emptyList)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; missingId then names the first absent
        // view.
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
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

        // Read once; the wrapper is attached only when it is non-null.
        val listener = stateListener
        b.recyclerView.apply {
            // The lazily created adapter belongs to the fragment, so a recreated view reuses the
            // same instance.
            adapter = this@ConversationsFragment.adapter
            if (listener != null) j(
                j_2(this@ConversationsFragment, listener, 2),
            )
            (itemAnimator as? p_2)?.apply {
                g = false
            }
        }

        b.swipeRefresh.apply {
            setColorSchemeResources(R.color.primary)
            setOnRefreshListener(MultiCallbackHandler(this@ConversationsFragment, 1))
        }

        // Holds the conversations as transformed by ItemsTransform on every update
        val conversations = viewModel.conversations
        val transformedConversations = y0_2<Any?>()
        transformedConversations.l(
            conversations,
            ObserverAdapter(MappedValueSetter(11, transformedConversations, ItemsTransform(18)), 3),
        )
        // Each observer is tied to viewLifecycleOwner, so it follows the view's lifetime rather
        // than the fragment's.
        transformedConversations.e(viewLifecycleOwner, ConversationsObserver(this, 0))
        viewModel.unreadConversations.e(viewLifecycleOwner, ConversationsObserver(this, 1))
        viewModel.refreshEvents.e(viewLifecycleOwner, ConversationsObserver(this, 2))
    }
}
