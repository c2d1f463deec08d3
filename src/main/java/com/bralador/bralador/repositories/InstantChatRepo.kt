/*
 * Declares the contract for instant chats: reading, creating and cancelling the user's own
 * request, listing available chats, accepting one by id, and marking chats viewed.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.network.response.ExistingInstantChatRequest
import com.bralador.bralador.network.response.InstantChatItem
import com.bralador.bralador.network.response.InstantChatRequest
import com.bralador.bralador.repositories.model.RepoResponse
import java.io.IOException

interface InstantChatRepo : BaseRepo {
    suspend fun getMyInstantChatRequest(): ExistingInstantChatRequest
    /**
     * Only requestInstantChat declares IOException, so Java callers must handle a network failure
     * here.
     */
    @Throws(IOException::class)
    suspend fun requestInstantChat(): InstantChatRequest
    suspend fun getAvailableInstantChats(): List<InstantChatItem>
    fun onInstantChatRequestOpened()
    /**
     * Unlike the suspend calls, acceptance returns a LiveData that delivers the ChatRoom, wrapped
     * in RepoResponse, to observers.
     */
    fun acceptInstantChat(chatId: String, isPromotedBuddy: Boolean): LiveData<RepoResponse<ChatRoom>>
    suspend fun cancelInstantChat(): Boolean
    val cachedInstantChatRequest: ExistingInstantChatRequest?

    fun markInstantChatsViewed(viewed: Boolean)
}
