/*
 * Chat destination for a personal chat room id, with nullable PrePopulatedData.
 */
package chat.destinations

import com.bralador.bralador.managers.daily.practice.PrePopulatedData

data class PersonalChat(val chatRoomId: String, val prePopulatedData: PrePopulatedData?) :
    ChatDestination()
