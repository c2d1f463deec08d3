package com.bralador.bralador.managers.server.chat

/**
 * Built from a private notification payload: who accepted the connection and in which room.
 */
data class MessageAcceptedData(val acceptingUserId: String, val roomId: String) {

    private var hasBeenHandled = false

    /** The room id the first time it is asked for, null after that, so one acceptance is acted on once. */
    fun getContentIfNotHandled(): String? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return roomId
    }
}
