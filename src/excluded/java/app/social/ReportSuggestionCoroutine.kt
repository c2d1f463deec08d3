/*
 * Runs a suggestion's call-to-action through the repository on the IO dispatcher, forwards any
 * returned chat id as a ChatRoomId action, and then logs the tap with the item's position. Both
 * the repository and analytics are cast to concrete classes, so a view model built with other
 * implementations throws ClassCastException.
 */
package app.social

import analytics.AnalyticsManager
import app.analytics.events.TappedSocialActionFromHomeEvent
import app.chat6.SocialFeedRepositoryImpl
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportSuggestionCoroutine(
    private val viewModel: SuggestedConnectionsViewModel,
    private val suggestion: SuggestionUI,
    private val position: Int
) {
    /**
     * Analytics is logged after the repository call returns, whether or not a chat id came back;
     * if the call throws, nothing is logged.
     */
    suspend operator fun invoke() {
        ((viewModel.repository as SocialFeedRepositoryImpl).let {
            // The result of withContext becomes the value of let, and the safe call passes it on
            // only when it is non-null.
            withContext(Dispatchers.IO) {
                it.processSuggestionChatItemJob(
                    SuggestionsServerModel.Type.HOME_PAGE,
                    suggestion.suggestion.callToAction.type,
                    suggestion.suggestion.suggestionId
                )
            }
        })?.also { chatId -> viewModel.actions.k(ChatRoomId(chatId)) }
        (viewModel.analytics as AnalyticsManager).logEventWithProperties(TappedSocialActionFromHomeEvent(position))
    }
}
