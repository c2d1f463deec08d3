/*
 * Removes a reaction from the given content through the service, then drops the cached posts.
 */
package app.chat6

import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.network.service.ContentPostsService

class ContentReactionSender(
    private val repository: ContentRateLimiter,
    private val contentId: String,
    private val reaction: ReactionType
) {
    suspend fun send() {
        repository.service.deleteCommentReaction(
            contentId,
            ContentPostsService.ContentReactionBody(reaction)
        )
        // Clears all cached posts, not only this id, so later loads fetch again.
        repository.bulkLimiter.clear()
    }
}
