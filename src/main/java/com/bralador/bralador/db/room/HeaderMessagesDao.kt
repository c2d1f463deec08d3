/*
 * Room access to header messages stored per chat room: a replace-insert, a lookup as one row or as
 * an observed LiveData list, a per-room count and a deletion.
 */
package com.bralador.bralador.db.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI.HeaderMessage

@Dao
interface HeaderMessagesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveHeaderMessage(header: HeaderMessage)

    /**
     * Uses the same filter as the LiveData query below; if a room has several header rows, Room
     * returns the first one found.
     */
    @Query("SELECT * FROM ${DBConstants.HEADER_MESSAGES_DATA_TABLE} WHERE chat_room_id = :chatRoomId")
    suspend fun headerMessageByRoomId(chatRoomId: String): HeaderMessage?

    @Query("SELECT * FROM ${DBConstants.HEADER_MESSAGES_DATA_TABLE} WHERE chat_room_id = :chatRoomId")
    fun headerMessagesByRoomId(chatRoomId: String): LiveData<List<HeaderMessage>>

    @Query("SELECT COUNT(message_id) FROM ${DBConstants.HEADER_MESSAGES_DATA_TABLE} WHERE chat_room_id = :chatRoomId")
    suspend fun headerMessagesCountInRoom(chatRoomId: String): Int

    /**
     * Because of the header_message = 1 condition, a row with the same message_id but without that
     * flag is left in place.
     */
    @Query("DELETE FROM ${DBConstants.HEADER_MESSAGES_DATA_TABLE} WHERE message_id = :id AND header_message = 1")
    suspend fun deleteMessage(id: String)

}
