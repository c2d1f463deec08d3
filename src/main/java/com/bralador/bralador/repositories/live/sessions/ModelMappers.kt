package com.bralador.bralador.repositories.live.sessions

import com.bralador.bralador.db.room.models.LiveSession
import com.bralador.bralador.network.response.LiveSessionThreadInfo

/**
 * The chat room id comes from the caller; the thread and initiator ids are copied.
 */
fun LiveSessionThreadInfo.toLiveSession(chatRoomId: String) = LiveSession(
    chatRoomId = chatRoomId,
    threadId = threadId,
    initiatorId = initiatorId
)
