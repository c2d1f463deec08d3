/*
 * Puts a copy of the cached feed, with the given suggestions in place of its own, into the cache
 * for this type and goal.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.feed.Suggestion
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.bralador.repositories.model.SuggestionFeed

/**
 * Returns Unit?, which is null when no cache exists and Unit after the write.
 */
suspend fun SocialFeedRepoImpl.onReactionCacheUpdate(
        suggestionType: SuggestionsServerModel.Type,
        goalId: String,
        cachedData: SuggestionFeed,
        suggestionsCopy: MutableList<Suggestion>
      ) =
        getCacheByType(suggestionType, goalId)?.let {
          it.value = cachedData.copy(suggestions = suggestionsCopy)
        }
