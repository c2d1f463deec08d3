package app.chat.storage

import android.database.Cursor
import androidx.room.RoomDatabase
import chat.feed.CommunityFeedMessageEntity
import com.bralador.bralador.db.converters.ParsedTextEntityConverter
import com.bralador.bralador.db.room.Converters

/**
 * The DAO of the community feed's table (community_feed_messages_table, created by
 * BraladorDbSchemaDelegate; the first commit names the DAO but holds it in no file). A message is
 * stored as JSON through Converters, its parsed texts through ParsedTextEntityConverter. Every
 * value is bound as a parameter.
 */
class FeedDao(@JvmField val db: RoomDatabase) {
    private val converters = Converters()
    private val parsedTexts = ParsedTextEntityConverter()

    /** Inserts or replaces the rows, in one transaction (which tells the table's observers). */
    fun insert(entities: List<CommunityFeedMessageEntity>) {
        db.runInTransaction {
            val sql = db.openHelper.writableDatabase
            for (e in entities) {
                sql.execSQL(
                    "INSERT OR REPLACE INTO `community_feed_messages_table` (`id`,`chatRoomId`,`date`,`message`,`parsedTexts`,`isPinned`) VALUES (?,?,?,?,?,?)",
                    arrayOf<Any?>(e.id, e.chatRoomId, e.date, converters.fromChatMessage(e.message),
                        parsedTexts.parsedTextEntitiesToJson(e.parsedTexts), if (e.isPinned) 1 else 0)
                )
            }
        }
    }

    /** Replaces the room's rows with these. */
    fun refresh(chatRoomId: String, entities: List<CommunityFeedMessageEntity>) {
        db.runInTransaction {
            db.openHelper.writableDatabase.execSQL("DELETE FROM community_feed_messages_table WHERE chatRoomId=?", arrayOf<Any?>(chatRoomId))
            insert(entities)
        }
    }

    /** The room's oldest stored message, where the next older page starts. */
    fun oldest(chatRoomId: String): CommunityFeedMessageEntity? =
        rows("SELECT * FROM community_feed_messages_table WHERE chatRoomId=? ORDER BY date ASC LIMIT 1", chatRoomId).firstOrNull()

    fun byId(id: String): CommunityFeedMessageEntity? =
        rows("SELECT * FROM community_feed_messages_table WHERE id=?", id).firstOrNull()

    /** A page of the room's rows, newest date first. */
    fun page(chatRoomId: String, limit: Int, offset: Int): List<CommunityFeedMessageEntity> =
        rows("SELECT * FROM community_feed_messages_table WHERE chatRoomId=? ORDER BY date DESC LIMIT ? OFFSET ?", chatRoomId, limit, offset)

    private fun rows(sql: String, vararg args: Any?): List<CommunityFeedMessageEntity> {
        val out = ArrayList<CommunityFeedMessageEntity>()
        db.query(androidx.sqlite.db.SimpleSQLiteQuery(sql, args)).use { c -> while (c.moveToNext()) out.add(entity(c)) }
        return out
    }

    private fun entity(c: Cursor) = CommunityFeedMessageEntity(
        id = c.getString(c.getColumnIndexOrThrow("id")),
        chatRoomId = c.getString(c.getColumnIndexOrThrow("chatRoomId")),
        date = c.getLong(c.getColumnIndexOrThrow("date")),
        message = converters.toChatMessage(c.getString(c.getColumnIndexOrThrow("message"))),
        parsedTexts = parsedTexts.toParsedTextEntityList(c.getString(c.getColumnIndexOrThrow("parsedTexts"))),
        isPinned = c.getInt(c.getColumnIndexOrThrow("isPinned")) != 0,
    )
}
