/*
 * Marks one feed suggestion as processing and sends the interaction to the server. It then marks
 * the suggestion completed, or rolls it back to its initial state if the call fails. Everything
 * runs while holding the repository's job mutex, so runs sharing a repository are serialized,
 * network call included. Each UI write replaces the live data value on the main dispatcher.
 */
package app.chat6

import app.state.ReactionState
import com.bralador.bralador.managers.server.feed.CallToAction
import com.bralador.bralador.managers.server.feed.SocialFeedInteractionRequest
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SuggestionInteractionCoroutine(
    sourceRepository: SocialFeedRepositoryImpl,
    requestType: SuggestionsServerModel.Type,
    requestKey: String,
    val actionType: CallToAction.Type,
    val actionKey: String
) {

    private val repository = sourceRepository
    private val suggestionType = requestType
    private val suggestionKey = requestKey

    suspend fun run(): String? {
        return repository.job.withLock {

            // Returns null without changing anything when no live data or value exists for this
            // type and key.
            val feedData = repository.getFeedLiveData(suggestionType, suggestionKey)?.value
                ?: return@withLock null
            // Finds the suggestion by matching actionKey against suggestionId; with no match, run
            // returns null.
            val suggestion = feedData.suggestions.indexOfFirst { it.suggestionId == actionKey  }
            if (suggestion == -1) { return@withLock null }
            // Edits go into a copy of the list, and every write reuses this feedData snapshot with
            // that copy, so the other feed fields stay as read here.
            val list = ArrayList(feedData.suggestions)

            list[suggestion] = list[suggestion].copy(reactionState = ReactionState.PROCESSING)

            //Update ui state
            withContext(Dispatchers.Main) {
                repository.getFeedLiveData(suggestionType, suggestionKey)?.value = feedData.copy(suggestions = list)
            }

            try {
                val request = SocialFeedInteractionRequest(
                    actionType,
                    actionKey,
                    null
                )

                val serverReaction = coroutineScope {
                    repository.sendInteraction(request)
                }

                //Update ui state
                list[suggestion] = list[suggestion].copy(reactionState = ReactionState.COMPLETED)

                withContext(Dispatchers.Main) {
                    repository.getFeedLiveData(suggestionType, suggestionKey)?.value = feedData.copy(suggestions = list)
                }

                serverReaction
            } catch (e: Throwable) {
                // Roll the suggestion back to its initial state before rethrowing
                list[suggestion] = list[suggestion].copy(reactionState = ReactionState.INIT)

                // NonCancellable lets the rollback reach the main thread even when the failure is
                // a cancellation.
                withContext(NonCancellable + Dispatchers.Main) {
                    repository.getFeedLiveData(suggestionType, suggestionKey)?.value = feedData.copy(suggestions = list)
                }

                throw e
            }
        }
    }

}
