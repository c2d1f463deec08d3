/*
 * Adds suspend helpers to StoreManager for loading chat rooms, threads and messages. The two room
 * lookups wrap listener callbacks in suspendCoroutine, so the caller resumes with the room the
 * listener delivers. The thread and message helpers run on Dispatchers.IO. They fetch one item by
 * passing a one-element id list and taking its first result, then store it through addThread or
 * addMessage. getThreadByIdAsync checks the local store first and only fetches on a miss, while
 * the refresh helpers always fetch.
 */
@file:JvmName("StoreManagerExtensionsKt")

package com.bralador.bralador.utils

import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.server.chat.events.ChatRoomFetchListener
import com.bralador.bralador.managers.server.chat.events.ChatWithUserListener
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends until onChatWithUserLoaded fires; if the listener is never called the caller stays
 * suspended, and a second call makes resume throw IllegalStateException.
 */
suspend fun StoreManager.getChatRoomByUserIdAsync(userId: String): ChatRoom {
    return suspendCoroutine {
        getChatRoomWithUserId(userId,
            object : ChatWithUserListener {
                override fun onChatWithUserLoaded(room: ChatRoom) {
                    it.resume(room)
                }
            }
        )
    }
}

suspend fun StoreManager.getChatRoomByIdAsync(roomId: String): ChatRoom {
    return suspendCoroutine {
        getChatRoomById(roomId,
            object : ChatRoomFetchListener {
                override fun onChatRoomFetched(room: ChatRoom) {
                    it.resume(room)
                }
            }
        )
    }
}

suspend fun StoreManager.getThreadByIdAsync(threadId: String, chatThreadService: ChatThreadService): ChatThread = withContext(Dispatchers.IO) {
    val chatThread = getChatThreadById(threadId)
    if (chatThread != null) {
        return@withContext chatThread
    } else {
        // An empty server result throws on the index access, and the exception reaches the caller
        // with nothing stored.
        val serverChatThread = chatThreadService.getChatThreadsAsync(listOf(threadId))[0]
        addThread(serverChatThread)
        return@withContext serverChatThread
    }
}

suspend fun StoreManager.refreshThreadCache(threadId: String, chatThreadService: ChatThreadService): ChatThread = withContext(Dispatchers.IO) {
    val serverChatThread = chatThreadService.getChatThreadsAsync(listOf(threadId))[0]
    addThread(serverChatThread)
    return@withContext serverChatThread
}

suspend fun StoreManager.refreshMessageCache(messageId: String, chatService: ChatService): ChatMessage = withContext(Dispatchers.IO) {
    val serverMessage = chatService.getChatMessagesAsync(listOf(messageId))[0]
    addMessage(serverMessage)
    return@withContext serverMessage
}
