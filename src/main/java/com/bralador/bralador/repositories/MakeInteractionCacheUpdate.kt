/*
 * Writes a copy of the cached feed, its suggestions swapped for the given list, into the cache for
 * this suggestion type and goal.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.feed.Suggestion
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.bralador.repositories.model.SuggestionFeed

suspend fun SocialFeedRepoImpl.makeInteractionCacheUpdate(
        suggestionType: SuggestionsServerModel.Type,
        goalId: String,
        cachedData: SuggestionFeed,
        suggestionsCopy: MutableList<Suggestion>
      ) {
    // A null cache skips the write with no error.
    getCacheByType(
            suggestionType,
            goalId
    )?.value = cachedData.copy(suggestions = suggestionsCopy)
}
