/*
 * Declares the contract for reading content posts as Flows and for one-shot suspend calls that add
 * or remove reactions, mark views and page through reactors, plus the cache key and cache time the
 * implementation uses.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.chat.models.metadata.ReactionsUsersMetaData
import com.bralador.bralador.network.response.ContentPostFullResponse
import com.bralador.bralador.network.response.ContentPostLeanItem
import kotlinx.coroutines.flow.Flow

internal const val HOME_POSTS_ID = "HOME_POSTS_ID"
/**
 * 60 * 1000 evaluates to 60000, passed as the time argument to both post caches.
 */
internal const val EXPIRY_POSTS_TIME_CACHE = 60 * 1000L

interface ContentPostRepo : BaseRepo {
    fun getLeanContentPosts(): Flow<List<ContentPostLeanItem>>
    fun getContentPostsById(postId: String): Flow<ContentPostFullResponse?>
    suspend fun addContentPostReaction(commentId: String, reactionType: ReactionType)
    suspend fun removeContentPostReaction(commentId: String, reactionType: ReactionType)
    suspend fun markedView(commentId: String)
    /**
     * Kotlin overrides cannot redeclare defaults, so implementations always get startIndex 0 and
     * count 100 when callers omit them.
     */
    suspend fun getReactionsResponse(messageId: String, startIndex: Int = 0, count: Int = 100): ReactionsUsersMetaData?
}
