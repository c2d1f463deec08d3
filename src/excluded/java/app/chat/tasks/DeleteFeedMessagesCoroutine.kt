/*
 * Acts on a list of ids by kind: kind 0 deletes the matching rows from the local community feed
 * table, kind 1 fetches chat messages, and other kinds fetch pinned messages.
 */
package app.chat.tasks

import app.chat.storage.RoomQueryAction
import app.util2.AppUtils
import com.bumptech.glide.d_2

class DeleteFeedMessagesCoroutine(val repository: ScreenRepository, val ids: List<String>, val kind: Int) {
    suspend fun execute(): Any? = when (kind) {
        0 -> {
            val builder = StringBuilder().append("DELETE FROM community_feed_messages_table WHERE id IN (")
            // One placeholder goes in per id, so the ids passed to RoomQueryAction bind to the IN
            // list in order.
            AppUtils.appendPlaceholders(ids.size, builder)
            d_2.K(
                repository.localCache.database,
                RoomQueryAction(builder.append(")").toString(), ids, 1),
                false,
                true,
            )
            Unit
        }
        1 -> repository.remoteSource.getChatMessages(ids)
        else -> repository.remoteSource.getPinnedMessages(ids)
    }
}
