package app.suggestions

/**
 * Passes 0 to SuggestionListItem, where SuggestionItem passes 1.
 */
data class Title(val text: String) : SuggestionListItem(0)
