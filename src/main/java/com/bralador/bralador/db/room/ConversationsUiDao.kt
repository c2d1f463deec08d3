/*
 * Room access to cached conversation-list rows: upserts, paged reads of all rows or only unread
 * ones, deletions and per-room status updates. markLoading combines a lookup with a replace-insert
 * to change one row's loading flag.
 */
package com.bralador.bralador.db.room

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bralador.bralador.fragments.chat.conversations.ConversationUIData

@Dao
interface ConversationsUiDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(conversationsUis: List<ConversationUIData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOne(conversationsUi: ConversationUIData)

    /**
     * No ORDER BY, so rows come in whatever order SQLite returns.
     */
    @Query("SELECT * FROM ${DBConstants.CONVERSATIONS_UI_DATA_TABLE}")
    fun conversations(): DataSource.Factory<Int, ConversationUIData>

    /** The rows with unread messages, newest first (see conversations()). */
    @Query("SELECT * FROM ${DBConstants.CONVERSATIONS_UI_DATA_TABLE} WHERE unreadMessagesCount > 0 ORDER BY timestamp DESC")
    fun unreadConversations(): DataSource.Factory<Int, ConversationUIData>

    @Query("DELETE FROM ${DBConstants.CONVERSATIONS_UI_DATA_TABLE}")
    suspend fun deleteAllConversations()

    /**
     * Keeps only rows whose roomId is in the list; an empty list deletes every row.
     */
    @Query("DELETE FROM ${DBConstants.CONVERSATIONS_UI_DATA_TABLE} WHERE roomId NOT IN (:roomIds)")
    suspend fun deleteAllUnmatched(roomIds: List<String>)

    @Query("UPDATE ${DBConstants.CONVERSATIONS_UI_DATA_TABLE} SET status = 'READ' WHERE roomId = :chatRoomId ")
    suspend fun markRead(chatRoomId: String)

    /**
     * Reads the row and re-inserts a copy with the new flag. REPLACE swaps the whole row, and an
     * unknown room id does nothing.
     */
    suspend fun markLoading(chatRoomId: String, loading: Boolean) {
        findConversationById(chatRoomId)?.let {
            insertOne(it.copy(isLoading = loading))
        }
    }

    @Query("SELECT * FROM ${DBConstants.CONVERSATIONS_UI_DATA_TABLE} WHERE roomId = :chatRoomId ")
    suspend fun findConversationById(chatRoomId: String): ConversationUIData?

    @Query("DELETE FROM ${DBConstants.CONVERSATIONS_UI_DATA_TABLE} WHERE roomId = :id")
    suspend fun deleteById(id: String)

    /**
     * Counts the non-null roomId values in the table.
     */
    @Query("SELECT COUNT(roomId) FROM ${DBConstants.CONVERSATIONS_UI_DATA_TABLE}")
    suspend fun conversationsCount(): Int

}
