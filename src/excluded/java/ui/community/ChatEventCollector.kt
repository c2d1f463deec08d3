/*
 * Turns values from one flow into updates of local chat storage for the current room, with the
 * constructor's kind deciding how each value is cast and handled. Kind 0 and any kind above 3
 * treat values as chat messages, 1 as deletions, 2 as a room and flag pair, and 3 as pin updates.
 * Each handler first compares the event's room with viewModel.groupId and ignores events for other
 * rooms. Storage goes through viewModel.communityApi, mostly on Dispatchers.IO, and entities are
 * built by viewModel.chatApi.sendMessage together with the room's pinned message id.
 */
package ui.community

import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.network.response.ConversationDelete
import com.bralador.bralador.network.response.PinnedChatMessageUpdateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ChatEventCollector(
    val viewModel: _CommunityViewModel,
    val kind: Int
) : FlowCollector<Any?> {
    /**
     * A value of the wrong type for this kind throws ClassCastException at the cast.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onMessage(value as ChatMessage)
            1 -> {
                val delete = value as ConversationDelete
                // Deletions for other rooms are ignored, and a null id list deletes nothing.
                if (delete.roomId == viewModel.groupId) {
                    val messageIds = delete.messageIds
                    if (messageIds != null) {
                        val api = viewModel.communityApi
                        withContext(Dispatchers.IO) { api.deleteMessages(messageIds) }
                    }
                }
            }

            2 -> {
                val pair = value as Pair<*, *>
                val stateFlow = viewModel.communityState
                val current = stateFlow.value
                // When the state value is null, current?.roomId is null, so only a pair whose
                // first element is also null would match.
                if (current?.roomId == pair.first) {
                    val enabled = pair.second as Boolean
                    // Compare-and-set retry loop: if another writer changes communityState between
                    // the read and the set, the loop reads again, so that concurrent change is not
                    // overwritten.
                    while (true) {
                        val expected = stateFlow.value
                        val updated = stateFlow.value?.withParticipant(enabled)
                        if (stateFlow.compareAndSet(expected, updated)) {
                            break
                        }
                    }
                }
            }

            3 -> onPinnedUpdate(value as PinnedChatMessageUpdateResponse)

            else -> onMessage(value as ChatMessage)
        }
    }

    suspend fun onMessage(m: ChatMessage) {
        val api = viewModel.communityApi
        val roomId = viewModel.groupId
        // Kind 0 stores incoming messages, while every other kind reaching this method through
        // emit's else branch only refreshes messages already stored.
        if (kind == 0) {
            if (m.roomId != roomId) {
                return
            }
            // When inviteCode is set, only messages whose thread root id equals it are kept, and a
            // message with no thread is dropped.
            val inviteCode = viewModel.inviteCode
            if (inviteCode != null) {
                if (m.thread?.rootMessageId != inviteCode) {
                    return
                }
            }
            val replyTo = m.replyTo
            // Replies are stored through their thread root message
            val rootMessage: ChatMessage? =
                if (!replyTo.isNullOrEmpty() && m.thread?.rootMessageId != null) {
                    val rootId = m.thread?.rootMessageId!!
                    val ids = listOf(rootId)
                    // If the root is not found, rootMessage is null and the reply itself becomes
                    // the target.
                    withContext(Dispatchers.IO) { api.getMessages(ids) }.firstOrNull()
                } else {
                    null
                }
            val target = rootMessage ?: m
            // A message from the current user is stored only when its root message was found.
            if (m.user.id == viewModel.joinStateStore.currentUser.value?.id) {
                if (rootMessage == null) {
                    return
                }
                if (m.user.id != viewModel.joinStateStore.currentUser.value?.id) {
                    return
                }
            }
            val mapper = viewModel.chatApi
            val pinnedMessageId = api.getPinnedMessageId(roomId)
            val entity = mapper.sendMessage(target, pinnedMessageId)
            withContext(Dispatchers.IO) { api.storeItem(entity) }
        } else {
            if (m.roomId != roomId) {
                return
            }
            val replyTo = m.replyTo
            // Replies are never refreshed in this branch.
            if (!replyTo.isNullOrEmpty()) {
                return
            }
            val messageId = m.id
            // Only messages already stored are refreshed
            val stored = withContext(Dispatchers.IO) { api.getItem(messageId) }
            if (stored == null) {
                return
            }
            val ids = listOf(m.id)
            val latest = withContext(Dispatchers.IO) { api.getMessages(ids) }.firstOrNull()
            val mapper = viewModel.chatApi
            val pinnedMessageId = api.getPinnedMessageId(roomId)
            val entity = mapper.sendMessage(latest, pinnedMessageId)
            api.saveItem(entity)
        }
    }

    suspend fun onPinnedUpdate(update: PinnedChatMessageUpdateResponse) {
        val roomId = viewModel.groupId
        if (update.chatMessage.roomId != roomId) {
            return
        }
        // An update matching pendingPin clears that field and is not written, so only the first
        // matching update is skipped.
        if (viewModel.pendingPin == update.chatMessage.id) {
            viewModel.pendingPin = null
            return
        }
        val api = viewModel.communityApi
        val mapper = viewModel.chatApi
        val message = update.chatMessage
        // An unpin passes null, so the mapped entity carries no pinned id.
        val pinnedMessageId = if (update.isPinned) update.chatMessage.id else null
        val entity = mapper.sendMessage(message, pinnedMessageId)
        withContext(Dispatchers.IO) { api.updatePinned(roomId, entity) }
    }
}
