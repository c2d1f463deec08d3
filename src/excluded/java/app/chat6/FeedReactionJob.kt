/*
 * Marks one feed item as reacted in local state, then reports the reaction to the server. run
 * looks up the feed's LiveData through the repository and copies the suggestion list. It replaces
 * the item whose suggestionId matches with a copy whose flag for the given reaction is REACTED,
 * publishes the new feed, and then submits a REACTION interaction through the repository's api.
 */
package app.chat6

import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.feed.CallToAction
import com.bralador.bralador.managers.server.feed.SocialFeedInteractionRequest
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import app.state.ReactionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedReactionJob(
    private val repo: SocialFeedRepositoryImpl,
    private val suggestionType: SuggestionsServerModel.Type,
    private val feedKey: String,
    private val reaction: ReactionType,
    private val itemId: String
) {
    suspend fun run() {
        // A missing LiveData, a null feed value or a missing item ends the job quietly, and no
        // interaction is sent.
        val live = repo.getFeedLiveData(suggestionType, feedKey) ?: return
        val currentFeed = live.value ?: return
        val modified = currentFeed.suggestions.toMutableList()
        val idx = modified.indexOfFirst { it.suggestionId == itemId }
        if (idx == -1) return
        val item = modified[idx]
        // Reaction types other than these three leave the item as a plain copy, but the
        // interaction is still submitted.
        modified[idx] = when (reaction) {
            ReactionType.HEART -> item.copy(isHeartReacted = ReactionState.REACTED)
            ReactionType.BEEN_THERE -> item.copy(isBeenThereReacted = ReactionState.REACTED)
            ReactionType.HELPFUL -> item.copy(isHelpfulReacted = ReactionState.REACTED)
            else -> item.copy()
        }
        // Publish the locally updated feed before reporting the reaction to the server
        withContext(Dispatchers.Main) {
            // LiveData's value setter must run on the main thread. The LiveData is looked up again
            // here, so if the entry is gone by now, the update is skipped but the submit below
            // still runs.
            repo.getFeedLiveData(suggestionType, feedKey)?.value = currentFeed.copy(suggestions = modified)
        }
        repo.api.submitInteraction(SocialFeedInteractionRequest(CallToAction.Type.REACTION, itemId, reaction))
    }
}
