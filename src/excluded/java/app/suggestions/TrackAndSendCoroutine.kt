/*
 * Handles a tap on a single reaction button. It logs a ClickReactionBtnFromFullScreen event first
 * and then runs a FeedReactionJob on the IO dispatcher, the reverse of the order in
 * reactionSendCoroutine.
 */
package app.suggestions

import app.analytics3.ClickReactionBtnFromFullScreen
import app.chat6.FeedReactionJob
import app.chat6.SocialFeedRepositoryImpl
import app.state.Suggestion
import com.bralador.bralador.managers.server.chat.models.ReactionType
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun trackAndSendCoroutine(
    viewModel: SuggestedConnectionsViewModel,
    reactionType: ReactionType,
    suggestion: Suggestion
) {
    // requireNonNull throws NullPointerException when the reaction type has no analytics name, so
    // nothing is logged and the job never runs.
    viewModel.socialRepository.logEventWithProperties(
        ClickReactionBtnFromFullScreen(
            Objects.requireNonNull(reactionType.getAnalyticsName(reactionType)),
            viewModel.suggestionType.name
        )
    )
    withContext(
        Dispatchers.IO,
        FeedReactionJob(
            viewModel.suggestionsRepository as SocialFeedRepositoryImpl,
            viewModel.suggestionType,
            viewModel.sourceId,
            reactionType,
            suggestion.suggestionId,
            null
        ) as suspend CoroutineScope.() -> Unit
    )
}
