package app.chat5

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.chat.storage.FeedDao
import chat.feed.CommunityFeedMessageEntity
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import util.date.DateFormatter

/**
 * The community feed's remote mediator: it loads a room's messages, 20 before a date, into the
 * feed table that FeedMessagesPagingSource reads. (R8 merged it with media3's listener set; that
 * half waits verbatim in src/excluded/java/app/chat5/ChatMessageMediatorLibraryBranches.kt.)
 * The room's messages come from the readable group chat's ChatService (the first commit's feed
 * asks ChatApi.getRoomMessages, which only waiting files call, for the same page).
 */
@OptIn(ExperimentalPagingApi::class)
class ChatMessageMediator(
    val chatId: String,
    val query: String?,
    val feedDao: FeedDao,
    val chatService: ChatService,
) : RemoteMediator<Int, CommunityFeedMessageEntity>() {
    var hasMore: Boolean = true

    /**
     * A message asked for by id (query, a link's message id) that is not stored yet is fetched and
     * stored with the room's latest messages; true when it was fetched.
     */
    suspend fun syncLatestMessage(): Boolean {
        val feed = this.feedDao
        val cursor = this.query ?: return false
        // If the message for this cursor is already stored, nothing is fetched and false is
        // returned.
        if (withContext(Dispatchers.IO) { feed.byId(cursor) } != null) {
            return false
        }
        val fetched = chatService.getChatMessagesAsync(listOf(cursor)).firstOrNull() ?: return false
        withContext(Dispatchers.IO) { feed.insert(listOf(entity(chatId, fetched))) }
        return true
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, CommunityFeedMessageEntity>): MediatorResult {
        val job = this.chatId
        val feed = this.feedDao
        val cursor = this.query

        try {
            if (syncLatestMessage()) {
                return MediatorResult.Success(true)
            }

            val location = when (loadType) {
                LoadType.REFRESH -> DateFormatter.currentIsoTimestamp()
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    // Appends only while hasMore is true and no cursor is set. The anchor is the
                    // stored message's createdAt, or now when none is stored.
                    if (this.hasMore && cursor == null) {
                        val entity = withContext(Dispatchers.IO) { feed.oldest(job) }
                        entity?.message?.createdAt ?: DateFormatter.currentIsoTimestamp()
                    } else {
                        return MediatorResult.Success(true)
                    }
                }
            }

            // The room's root messages, up to 20 before the date.
            val fetched = chatService.getChatMessagesAsync(job, location, 20, 0)
            val entities = fetched.map { entity(job, it) }

            withContext(Dispatchers.IO) {
                if (loadType == LoadType.REFRESH) feed.refresh(job, entities) else feed.insert(entities)
            }

            // A full page of 20 means more messages may follow.
            val fullPage = fetched.size >= 20
            this.hasMore = fullPage
            return MediatorResult.Success(!fullPage)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        }
    }

    fun entity(chatRoomId: String, message: ChatMessage) = CommunityFeedMessageEntity(
        id = message.id,
        chatRoomId = chatRoomId,
        date = DateFormatter.parseDate(message.createdAt).millis,
        message = message,
        parsedTexts = emptyList(),
        isPinned = message.isPinned,
    )
}
