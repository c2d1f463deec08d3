/*
 * Turns taps on a group chat message's reply controls into thread navigation, reading the message
 * from the activity's adapter list by position. The reply button fetches the existing thread
 * asynchronously, or opens a local placeholder when there is no thread id; selecting replies
 * highlights the message and opens a thread already in the store.
 */
package com.bralador.bralador.activities

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.bralador.bralador.fragments.replies.ReplyClickListener
import com.bralador.bralador.managers.analytics.base.v2.events.GroupChat
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.utils.getThreadByIdAsync
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class GroupChatRoomReplyClickListener(
        private val chatActivity: GroupChatRoomActivity
) : ReplyClickListener {

    override fun onReplyButtonClicked(position: Int) {
        val message = chatActivity.adapterMessages[position]

        chatActivity.analyticsManager.sendAnalyticsEvent(GroupChat.GroupChatClickReply)

        // Null and empty thread ids both take the placeholder branch.
        if (message.threadId?.isNotEmpty() == true) {
            // Lookup failures are logged instead of crashing, and no navigation follows.
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                Log.e(javaClass.simpleName, throwable.message, throwable)
            }
            chatActivity.lifecycleScope.launch(exceptionHandler) {
                // A null thread ends the coroutine without navigating.
                val thread = message.threadId?.let { threadId ->
                    chatActivity.storeManager.getThreadByIdAsync(threadId, chatActivity.chatThreadService)
                } ?: return@launch

                chatActivity.router.showChatThread(thread, message.id, null, chatActivity)
            }
        } else {
            // No thread exists yet, so open a local placeholder thread for this message
            val thread = ChatThreadActivity.createMockChatThread(message, chatActivity.dateManager)

            chatActivity.router.showChatThread(thread, message.id, null, chatActivity)
        }
    }

    override fun onReplyItemSelected(adapterPosition: Int) {
        val message = chatActivity.adapterMessages[adapterPosition]

        chatActivity.analyticsManager.sendAnalyticsEvent(GroupChat.GroupChatClickAllReplies)

        message.isHighlighted = true

        // A thread missing from the store is not fetched; the method returns with the highlight
        // still set.
        val thread = chatActivity.storeManager.getChatThreadById(message.threadId) ?: return

        // Anchors on the parent message for a reply, otherwise on the message itself.
        chatActivity.router.showChatThread(thread, message.replyTo ?: message.id, null, chatActivity, null)
    }
}
