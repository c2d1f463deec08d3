package app.suggestions

/**
 * Passes 0 to SuggestionItem2, where SuggestionItem passes 1.
 */
data class Title(val text: String) : SuggestionItem2(0)
