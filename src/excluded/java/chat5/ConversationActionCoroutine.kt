/*
 * Runs one of four actions for a single conversation id, chosen by the variant number given at
 * construction. Variants 0 and 2 pass a ConversationStorageAction to com.bumptech.glide.d_2.K
 * along with the raw continuation. Variant 2 then also marks the room read through the syncer. Any
 * other variant reads the repository's room cache before going to the network.
 */
package chat5

import app.chat.storage.ConversationStorageAction
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ConversationActionCoroutine(private val variant: Int, private val repository: ChatRepository2, private val conversationId: String) {
    suspend fun run(): Any? {
        return when (variant) {
            0 -> {
                try {
                    // The database helper takes the continuation directly and may suspend
                    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                        com.bumptech.glide.d_2.K(repository.dataStore.database, continuation, ConversationStorageAction(conversationId, 2), false, true)
                    }
                } catch (e: Throwable) {
                    // Failures are logged and swallowed, so the caller always gets Unit back from
                    // this branch.
                    repository.logger.error("Failed to delete conversation with id: $conversationId", e.message, e)
                }
                Unit
            }
            // This branch has no try, so an exception from getUserToUserContext reaches the
            // caller, and the fetched context is the result.
            1 -> {
                val result = repository.syncer.getUserToUserContext(conversationId)
                result
            }
            2 -> {
                try {
                    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                        com.bumptech.glide.d_2.K(repository.dataStore.database, continuation, ConversationStorageAction(conversationId, 3), false, true)
                    }
                    // This is reached only if the storage call returned without throwing; a
                    // storage failure skips the read receipt.
                    repository.syncer.markRoomRead(conversationId)
                } catch (e: Throwable) {
                    repository.logger.error("Failed to mark conversation as read with id=$conversationId as read", e.message, e)
                }
                Unit
            }
            else -> {
                try {
                    // A cache hit returns early and skips the fetch, so the room is requested only
                    // when the cache has no entry for this id.
                    if (repository.chatRoomCache[conversationId] != null) return Unit
                    val rooms = repository.syncer.getChatRooms(listOf(conversationId))
                    repository.saveChatRooms(rooms)
                } catch (e: Throwable) {
                    repository.logger.error("Failed to verify Conversation Cached for room id=${conversationId}", e.message, e)
                }
                Unit
            }
        }
    }
}
