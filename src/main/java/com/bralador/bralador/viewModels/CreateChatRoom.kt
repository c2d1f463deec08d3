/*
 * Fetches the chat room and its participation info in parallel within the given scope, attaches
 * the info to the room, stores it, and returns it.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun PersonalChatViewModelImpl.createChatRoom(scope: CoroutineScope): ChatRoom =
    scope.async { fetchChatRoom() }
        .let { chatRoomDeferred ->
            scope.async { fetchParticipationInfo() }
                .let { participationInfoDeferred ->
                    chatRoomDeferred.await().also { chatRoom ->
                        chatRoom.participationInfo = participationInfoDeferred.await()
                        // Reached only after both awaits succeed; if either fetch throws, await
                        // rethrows and nothing is stored.
                        storeManager.addChatRoom(chatRoom)
                    }
                }
        }
