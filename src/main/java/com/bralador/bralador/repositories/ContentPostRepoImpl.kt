/*
 * Serves content posts from the network service through two in-memory TimedCaches, one holding the
 * lean home list and one holding full posts keyed by id. Each read checks its cache first and
 * calls the service only on a miss, storing the result before emitting it. Adding or removing a
 * reaction calls the service and then empties the full-post cache, so later reads fetch fresh
 * data. View marking and reaction-user lookups go straight to the service, and onCleared empties
 * both caches.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.chat.models.metadata.ReactionsUsersMetaData
import com.bralador.bralador.network.response.ContentPostFullResponse
import com.bralador.bralador.network.response.ContentPostLeanItem
import com.bralador.bralador.network.service.ContentPostsService
import com.bralador.bralador.utils.TimedCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ContentPostRepoImpl(
    private val contentPostService: ContentPostsService
) : ContentPostRepo {

    /**
     * Every access uses the single HOME_POSTS_ID key.
     */
    private val leanPostsCache = TimedCache<String, List<ContentPostLeanItem>>(
        1,
        EXPIRY_POSTS_TIME_CACHE
    )

    /**
     * Keyed by post id and emptied as a whole after any reaction change, not entry by entry.
     */
    private val postByIdCache = TimedCache<String, ContentPostFullResponse>(
        100,
        EXPIRY_POSTS_TIME_CACHE
    )

    override fun getLeanContentPosts(): Flow<List<ContentPostLeanItem>> {
        // The flow is cold, so the cache lookup runs again on each collection, and a hit emits
        // without any network call.
        return flow {
            val cachedValue = leanPostsCache.get(HOME_POSTS_ID)
            if (cachedValue != null) {
                emit(cachedValue)
            } else {
                val result = contentPostService.getContentPosts().contentPosts
                leanPostsCache.put(HOME_POSTS_ID, result)
                emit(result)
            }
        }
            .flowOn(Dispatchers.IO)
    }

    override fun getContentPostsById(postId: String): Flow<ContentPostFullResponse?> {
        return flow {
            val cachedValue = postByIdCache.get(postId)
            if (cachedValue != null) {
                emit(cachedValue)
            } else {
                // If the service throws, the flow fails before put, so a failure is never stored.
                val result = contentPostService.fetchContentPost(postId)
                postByIdCache.put(postId, result)
                emit(result)
            }
        }
            .flowOn(Dispatchers.IO)
    }

    override suspend fun addContentPostReaction(
        commentId: String,
        reactionType: ReactionType
    ) {
        withContext(Dispatchers.IO) {
            contentPostService.addCommentReaction(
                commentId,
                body = ContentPostsService.ContentReactionBody(reactionType)
            )
            // Runs only after the service call returns, so a thrown error leaves cached posts in
            // place; the lean list cache is not touched.
            postByIdCache.clear()
        }
    }

    override suspend fun removeContentPostReaction(
        commentId: String,
        reactionType: ReactionType
    ) {
        withContext(Dispatchers.IO) {
            contentPostService.deleteCommentReaction(
                commentId,
                body = ContentPostsService.ContentReactionBody(reactionType)
            )
            // Same ordering as when adding: the cache is emptied only after the delete call
            // returns.
            postByIdCache.clear()
        }
    }
    override suspend fun markedView(commentId: String) {
        withContext(Dispatchers.IO) {
            // Leaves both caches untouched.
            contentPostService.markContentViewed(ContentPostsService.ContentViewedBody(commentId))
        }
    }

    /**
     * Not cached, so every call reaches the service, with startIndex and count passed through as
     * given.
     */
    override suspend fun getReactionsResponse(messageId: String, startIndex: Int, count: Int) : ReactionsUsersMetaData?{
        return withContext(Dispatchers.IO) {
            contentPostService.getCommentReactions(messageId, startIndex, count)
        }
    }

    /**
     * Empties both caches.
     */
    override fun onCleared() {
        leanPostsCache.clear()
        postByIdCache.clear()
    }

}
