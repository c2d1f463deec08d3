/*
 * Stores a copy of the cached feed, carrying the given suggestions, into the cache looked up by
 * suggestion type and goal id.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.feed.Suggestion
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.bralador.repositories.model.SuggestionFeed

suspend fun SocialFeedRepoImpl.makeInteractionCacheUpdate3(
        suggestionType: SuggestionsServerModel.Type,
        goalId: String,
        cachedData: SuggestionFeed,
        suggestionsCopy: MutableList<Suggestion>
      ) {
    // The safe call makes a missing cache a no-op.
    getCacheByType(
            suggestionType,
            goalId
    )?.value = cachedData.copy(suggestions = suggestionsCopy)
}
