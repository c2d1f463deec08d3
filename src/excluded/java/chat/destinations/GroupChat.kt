/*
 * Chat destination for a group chat room id, with nullable PrePopulatedData.
 */
package chat.destinations

import com.bralador.bralador.managers.daily.practice.PrePopulatedData

data class GroupChat(val chatRoomId: String, val prePopulatedData: PrePopulatedData?) :
    ChatDestination()
