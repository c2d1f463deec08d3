package com.bralador.bralador.managers.server.chat

/**
 * Built from a private notification payload: who accepted the connection and in which room.
 */
data class MessageAcceptedData(val acceptingUserId: String, val roomId: String)
