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

    /**
     * A key is an offset in the room's rows: where the page starts for a refresh or an append, and
     * where it ends (the first row already loaded) for a prepend, so pages never overlap.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommunityFeedMessageEntity> {
        val end = (params as? LoadParams.Prepend)?.key
        val offset = if (end != null) maxOf(0, end - params.loadSize) else params.key ?: 0
        val limit = if (end != null) end - offset else params.loadSize
        val rows = withContext(Dispatchers.IO) { dao.page(chatRoomId, limit, offset) }
        return LoadResult.Page(
            data = rows,
            prevKey = if (offset == 0) null else offset,
            nextKey = if (end == null && rows.size < limit) null else offset + rows.size,
        )
    }

    override fun getRefreshKey(state: PagingState<Int, CommunityFeedMessageEntity>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
