/*
 * Returns a room's participation info from the repository's participationInfos cache unless
 * forceRefresh is set; on a forced refresh or a cache miss, fetches it from the chat service and
 * caches the result.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo

@Suppress("FunctionName")
internal suspend fun ParticipationInfoCoroutine(
    chatRoomId: String,
    forceRefresh: Boolean,
    impl: ChatRepoImpl
): ParticipationInfo {
    with(impl) {
        if (!forceRefresh) {
            participationInfos.get(chatRoomId)?.let {
                return it
            }
        }
        // Only one room id is requested, so the first element of the response is taken as that
        // room's info.
        return chatService.getParticipationInfoAsync(listOf(chatRoomId))[0].also {
            participationInfos.put(chatRoomId, it)
        }
    }
}
