/*
 * Records a tap on a suggestion reaction and then sends that reaction to the repository on the IO
 * dispatcher, tagged as a home-page suggestion. This runs in the opposite order from the
 * call-to-action coroutine, and the repository's return value is not used. Both dependencies are
 * cast to concrete classes.
 */
package app.social

import analytics.AnalyticsManager
import app.analytics.events.TappedSocialReactionFromHomeScreen
import app.chat6.SocialFeedRepositoryImpl
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrackSuggestionCoroutine(
    private val viewModel: SuggestedConnectionsViewModel,
    private val position: Int,
    private val chatItem: ReactionType,
    private val suggestion: SuggestionUI
) {
    /**
     * Logging comes first, so the tap is recorded even when the repository job later throws.
     */
    suspend operator fun invoke() {
        (viewModel.analytics as AnalyticsManager).logEventWithProperties(
            TappedSocialReactionFromHomeScreen(
                position,
                chatItem.getAnalyticsName(chatItem)
            )
        )
        (viewModel.repository as SocialFeedRepositoryImpl).apply {
            // apply returns the repository, so whatever reactSuggestionJob returns is discarded.
            withContext(Dispatchers.IO) {
                reactSuggestionJob(SuggestionsServerModel.Type.HOME_PAGE, chatItem, suggestion.suggestion.suggestionId)
            }
        }
    }
}
