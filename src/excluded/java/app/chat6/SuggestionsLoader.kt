/*
 * Fetches suggestions of the given type through the owner's api and returns the raw result.
 */
package app.chat6

import com.bralador.bralador.managers.server.feed.SuggestionsServerModel

class SuggestionsLoader(
    private val owner: SocialFeedRepositoryImpl,
    private val type: SuggestionsServerModel.Type,
) {
    suspend fun load(): Any? {
        val api = owner.api
        return api.getSuggestions(type)
    }
}
