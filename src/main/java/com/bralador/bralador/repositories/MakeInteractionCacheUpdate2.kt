/*
 * Replaces the cached feed for this type and goal with a copy of the cached feed that holds the
 * given suggestion list.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.feed.Suggestion
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.bralador.repositories.model.SuggestionFeed

suspend fun SocialFeedRepoImpl.makeInteractionCacheUpdate2(
        suggestionType: SuggestionsServerModel.Type,
        goalId: String,
        cachedData: SuggestionFeed,
        suggestionsCopy: MutableList<Suggestion>
      ) {
    // If no cache exists for the pair, nothing happens.
    getCacheByType(
            suggestionType,
            goalId
    )?.value = cachedData.copy(suggestions = suggestionsCopy)
}
