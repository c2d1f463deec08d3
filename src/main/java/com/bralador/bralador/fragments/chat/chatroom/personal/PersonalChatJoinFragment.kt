/*
 * Shows the screen for accepting or declining a personal chat inside PersonalChatRoomActivity and
 * sends the user's choice to that activity's view model. onCreateView inflates the layout, checks
 * that both buttons exist and stores the binding. onViewCreated then reads that binding to attach
 * the click handlers, so it depends on onCreateView having run first. releaseResources clears the
 * binding again.
 */
package com.bralador.bralador.fragments.chat.chatroom.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import com.bralador.bralador.R
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.base.BaseFragment
import com.bralador.bralador.databinding.FragmentJoinPersonalChatBinding
import com.bralador.bralador.viewModels.PersonalChatViewModel
import androidx.viewbinding.ViewBindings

class PersonalChatJoinFragment : BaseFragment() {

    /**
     * The hosting chat room's view model, so an answer here reaches the open conversation.
     */
    val viewModel: PersonalChatViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (requireActivity() as PersonalChatRoomActivity).viewModel
    }

    /**
     * Non-null only between onCreateView and releaseResources; onViewCreated relies on it being
     * set.
     */
    var binding: FragmentJoinPersonalChatBinding? = null

    /**
     * After this runs, a later onViewCreated would fail at binding!!, so it must not run before
     * the view is set up.
     */
    override fun releaseResources() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_join_personal_chat, container, false)

        // Binds the layout's views; the id of the first missing one is reported
        var missingId = R.id.accept
        val acceptButton = ViewBindings.findChildViewById(view, R.id.accept) as AppCompatButton?
        if (acceptButton != null) {
            missingId = R.id.decline
            val declineButton = ViewBindings.findChildViewById(view, R.id.decline) as AppCompatButton?
            if (declineButton != null) {
                // Assumes the layout's root is a RelativeLayout; any other root type throws
                // ClassCastException here.
                val root = view as RelativeLayout
                binding = FragmentJoinPersonalChatBinding.bind(root)
                return root
            }
        }
        // If accept is missing, the message names accept; if accept is found but decline is not,
        // it names decline.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaves the buttons without handlers when the fragment is not attached to an activity.
        activity ?: return
        val b = binding!!
        // Accept connects with the other user; decline asks to confirm first.
        b.accept.setOnClickListener { viewModel.onAcceptChatClicked() }
        b.decline.setOnClickListener { viewModel.onDeclineChatClicked() }
    }
}
