/*
 * Handles a tap on a suggestion's call-to-action. It takes the suggestion id and reaction type
 * from the suggestion, runs a SuggestionInteractionCoroutine job against the view model's
 * repository, and then logs a ClickConnectBtnFromFullScreen event.
 */
package app.suggestions

import app.analytics3.ClickConnectBtnFromFullScreen
import app.chat6.SocialFeedRepositoryImpl
import app.chat6.SuggestionInteractionCoroutine
import app.state.ReactionState
import app.state.Suggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reactionSendCoroutine(
    viewModel: SuggestedConnectionsViewModel,
    suggestion: Suggestion,
    eventId: Int
) {
    val callToAction = suggestion.callToAction
    val suggestionId = suggestion.suggestionId
    val reactionType = callToAction.type

    val suggestionsType = viewModel.suggestionType
    val sourceId = viewModel.sourceId
    // The cast throws ClassCastException if the repository is any other implementation, so then no
    // work runs and nothing is logged.
    val offlineFirstSocialRepository = viewModel.suggestionsRepository as SocialFeedRepositoryImpl

    // The repository work runs on the IO dispatcher before the click is logged
    withContext(
        Dispatchers.IO,
        SuggestionInteractionCoroutine(
            offlineFirstSocialRepository,
            suggestionsType,
            sourceId,
            reactionType,
            suggestionId,
            null
        ) as suspend CoroutineScope.() -> Unit
    )

    // The reacted flag is read after the IO job returns, and it is true only if interactionState
    // equals REACTED at that moment.
    viewModel.socialRepository.logEventWithProperties(
        ClickConnectBtnFromFullScreen(
            eventId, callToAction.text,
            viewModel.suggestionType.name, suggestion.interactionState.equals(ReactionState.REACTED)
        )
    )
}
