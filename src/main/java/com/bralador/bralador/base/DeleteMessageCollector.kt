/*
 * Applies delete events from a flow to the chat activity. The listed message ids are removed only
 * when the event belongs to the room that is currently open, and a failed removal is logged rather
 * than thrown.
 */
package com.bralador.bralador.base

import com.bralador.bralador.network.response.ConversationDelete
import com.bralador.bralador.utils.getLogTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteMessageCollector(private val chatActivity: BaseChatActivity, private val scope: CoroutineScope) :
    FlowCollector<ConversationDelete> {
    override suspend fun emit(delete: ConversationDelete) {
        with(chatActivity) {
            val roomId = delete.roomId
            val messageIds = delete.messageIds

            // Events whose room id differs from the open room's id are ignored.
            if (roomId == baseChatViewModel.chatRoom?.id) {
                messageIds?.let {
                    try {
                        deleteMessage(
                            it
                        )
                    } catch (e: Exception) {
                        // The log tag comes from the passed-in coroutine scope.
                        logger.error(
                            scope.getLogTag(),
                            "Failed delete message",
                            e
                        )
                    }
                }
            }
        }
    }
}
