package com.bralador.bralador.repositories.live.sessions

import com.bralador.bralador.db.room.models.LiveSession
import com.bralador.bralador.network.response.LiveSessionThreadInfo

/**
 * The chat room id comes from the caller, and threadId becomes liveSessionThreadId.
 */
fun LiveSessionThreadInfo.toLiveSession(chatRoomId: String) = LiveSession(
    chatRoomId = chatRoomId,
    liveSessionThreadId = threadId,
    initiatorId = initiatorId
)
