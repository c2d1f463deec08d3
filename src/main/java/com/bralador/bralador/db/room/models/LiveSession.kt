/*
 * Immutable value holding chat room, thread and initiator identifiers.
 */
package com.bralador.bralador.db.room.models

data class LiveSession(
    val chatRoomId: String,
    val threadId: String,
    val initiatorId: String
)
