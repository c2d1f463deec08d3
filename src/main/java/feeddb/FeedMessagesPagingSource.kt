package feeddb

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import app.chat.storage.FeedDao
import chat.feed.CommunityFeedMessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The stored feed of one room, newest first, paged by offset (the first commit names this source
 * in no file). A change to any of [tables] invalidates it, so the list reloads when the mediator
 * stores a page.
 */
class FeedMessagesPagingSource(
    private val chatRoomId: String,
    private val dao: FeedDao,
    private val db: RoomDatabase,
    tables: Array<String>,
) : PagingSource<Int, CommunityFeedMessageEntity>() {
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        db.invalidationTracker.addObserver(observer)
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommunityFeedMessageEntity> {
        val offset = params.key ?: 0
        val rows = withContext(Dispatchers.IO) { dao.page(chatRoomId, params.loadSize, offset) }
        return LoadResult.Page(
            data = rows,
            prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
            nextKey = if (rows.size < params.loadSize) null else offset + rows.size,
        )
    }

    override fun getRefreshKey(state: PagingState<Int, CommunityFeedMessageEntity>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
