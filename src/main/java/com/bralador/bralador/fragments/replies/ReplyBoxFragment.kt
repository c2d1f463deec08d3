/*
 * Shows a reply box with the author name and text of a chat message, and hides and clears it when
 * the chat is closed. As a ChatMessageListener, onChatMessage shows this fragment and fills the
 * bound views, while onChatClosed hides it and empties them. The view model is taken from the
 * hosting BaseChatActivity in onViewCreated, so messages must not arrive before then. The binding
 * lives from onCreateView until releaseResources, and both callbacks dereference it with !!, so
 * they need a live view.
 */
package com.bralador.bralador.fragments.replies

import app.theme2.BaseChatActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import chat.callbacks.ChatMessageListener
import com.bralador.bralador.R
import com.bralador.bralador.databinding.FragmentChatReplyBinding
import com.bralador.bralador.base.BaseFragment
import com.bralador.bralador.managers.StoreManager as ChatConfig
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import org.koin.android.ext.android.inject
import com.bralador.bralador.viewModels.BaseChatViewModel as ChatRoomViewModel
import com.bralador.bralador.viewModels.BaseChatViewModel as MainViewModel

class ReplyBoxFragment : BaseFragment(), ChatMessageListener {
    override fun releaseResources() {
        // Any callback after this point fails on binding!!.
        binding = null
    }

    lateinit var viewModel: MainViewModel
    /**
     * Resolved through Koin on first use.
     */
    private val chatCfg: ChatConfig by inject()
    private var binding: FragmentChatReplyBinding? = null
    override fun onCreateView(
        layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(layoutInflater, container, savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.fragment_chat_reply, container, false)
        binding = FragmentChatReplyBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here leaves viewModel uninitialised, so a later message would throw.
        if (activity == null) return

        // Throws if the host activity is not a BaseChatActivity.
        viewModel = (activity as BaseChatActivity).chatViewModel

        binding!!.replyMessage.setButtonVisibility(View.VISIBLE)
        // The close button runs the same path as a chat-close event.
        binding!!.replyMessage.setButtonOnClickListener {
            onChatClosed()
        }
    }

    override fun onChatMessage(message: ChatMessage) {
        // The activity's chat view model holds the room the reply is written in.
        val chatRoom = viewModel.chatRoom
        // Only show the reply when the user is a participant of the room
        if (chatRoom == null || !chatRoom.isParticipant) return

        if (isHidden) {
            // Allowing state loss lets this run after state is saved, at the cost that the show
            // may not survive a restore.
            fragmentManager!!.beginTransaction().show(this@ReplyBoxFragment).commitAllowingStateLoss()
        }
        // Filling waits until the view lifecycle is at least CREATED; viewLifecycleOwner itself
        // throws if there is no view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            binding!!.replyMessage.apply {
                this.userNameText.text = chatCfg.getUserName(message.userId)
                replyText.text = message.message
                // The media container is visible exactly when the message carries media data.
                if (message.mediaData == null) {
                    mediaContainer.visibility = View.GONE
                } else {
                    mediaContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onChatClosed() {
        if (!isHidden) {
            fragmentManager!!.beginTransaction().hide(this@ReplyBoxFragment).commitAllowingStateLoss()
        }
        // Clearing runs even when the fragment was already hidden.
        binding!!.replyMessage.apply {
            this.userNameText.text = ""
            replyText.text = ""
            mediaContainer.visibility = View.GONE
        }
    }

}

/** The display name of the user with [userId] as the store knows it, empty when unknown. */
private fun ChatConfig.getUserName(userId: String?): String =
    userId?.let { getUserById(it) }?.getDisplayName() ?: ""
