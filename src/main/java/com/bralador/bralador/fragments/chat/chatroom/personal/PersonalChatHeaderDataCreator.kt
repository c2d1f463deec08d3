/*
 * Suspending contract that builds a personal chat header from the other user and room id; null
 * means no header.
 */
package com.bralador.bralador.fragments.chat.chatroom.personal

import com.bralador.bralador.managers.server.users.models.User

interface PersonalChatHeaderDataCreator {

    suspend fun createHeaderMessage(otherUser: User, chatRoomId: String): ChatMessageUI.HeaderMessage?
}
