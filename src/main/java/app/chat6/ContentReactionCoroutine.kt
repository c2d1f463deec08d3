/*
 * Sends a reaction for a post through the owner's service, then clears the owner's bulkLimiter.
 */
package app.chat6

import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.network.service.ContentPostsService

class ContentReactionCoroutine(
    val owner: ContentRateLimiter,
    val postId: String,
    val reactionModel: ReactionType
) {


    suspend fun run() {

        owner.service.addCommentReaction(postId, ContentPostsService.ContentReactionBody(reactionModel))
        // Runs only after the call returns; if the call throws, the limiter is not cleared.
        owner.bulkLimiter.clear()
    }
}
