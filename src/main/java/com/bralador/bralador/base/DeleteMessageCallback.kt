/*
 * Handles the server's reply to a message delete. On a confirmed delete, it sends an analytics
 * event and removes the message from the chat activity.
 */
package com.bralador.bralador.base

import com.bralador.bralador.managers.analytics.base.AnalyticsEventType
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageChangeResponse

internal class DeleteMessageCallback(
    private val chatActivity: BaseChatActivity,
    private val mode: BaseChatActivity.MessageActionMode
) : BaseCallback<MessageChangeResponse>() {
    override fun onSuccess(
        response: MessageChangeResponse) {
        // Nothing happens unless the server reports the message as deleted.
        response?.let { changeResponse ->
            if (changeResponse.isDeleted) {
                with(chatActivity) {
                    analyticsManager.analyticsEvent(
                        AnalyticsEventType.GroupMessageDeleted
                    )

                    // If the action mode holds no message, only the analytics event is sent.
                    mode.chatMessage?.let {
                        deleteMessage(listOf(it.id))
                    }
                }
            }
        }
    }
}
