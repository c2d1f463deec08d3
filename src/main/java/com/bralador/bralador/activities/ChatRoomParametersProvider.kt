/*
 * Supplies Koin injection parameters holding only the chat room's id, read from the room each time
 * it is invoked.
 */
package com.bralador.bralador.activities

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ChatRoomParametersProvider(private val chatRoom: ChatRoom) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder = parametersOf(chatRoom.id)

}
