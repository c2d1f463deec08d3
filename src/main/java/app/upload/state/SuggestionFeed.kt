/*
 * Holds one titled suggestion group; withSuggestions returns a copy with a new list and all other
 * fields unchanged.
 */
package app.upload.state

import com.bralador.bralador.managers.server.feed.SuggestionsServerModel

data class SuggestionFeed(
    val subtitle: String,
    val suggestions: List<SuggestionsServerModel>,
    val title: String,
    val type: SuggestionsServerModel.Type
) {

    fun withSuggestions(suggestions: List<SuggestionsServerModel>): SuggestionFeed {
        return copy(suggestions = suggestions)
    }
}
