/*
 * Room access to stored chat text messages: single and bulk replace-inserts, a LiveData list per
 * room, lookup by id, a per-room count and deletion by message_id.
 */
package com.bralador.bralador.db.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI.TextMessage

@Dao
interface TextMessagesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveTextMessages(list: List<TextMessage>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveTextMessage(message: TextMessage)

    /**
     * Room re-emits this LiveData whenever the table changes.
     */
    @Query("SELECT * FROM ${DBConstants.TEXT_MESSAGES_DATA_TABLE} WHERE chat_room_id = :chatRoomId")
    fun textMessagesByRoomId(chatRoomId: String): LiveData<List<TextMessage>>

    /**
     * Looks up by the id column, while the count and delete queries use the message_id column.
     */
    @Query("SELECT * FROM ${DBConstants.TEXT_MESSAGES_DATA_TABLE} WHERE id = :id")
    suspend fun textMessageById(id: String): TextMessage?

    @Query("SELECT COUNT(message_id) FROM ${DBConstants.TEXT_MESSAGES_DATA_TABLE} WHERE chat_room_id = :chatRoomId")
    suspend fun textMessagesCountInRoom(chatRoomId: String): Int

    @Query("DELETE FROM ${DBConstants.TEXT_MESSAGES_DATA_TABLE} WHERE message_id = :id")
    suspend fun deleteMessage(id: String)

}
