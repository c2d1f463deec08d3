package app.suggestions

import app.state.Suggestion

/**
 * Passes 1 to SuggestionListItem, where Title passes 0.
 */
data class SuggestionItem(val suggestion: Suggestion) : SuggestionListItem(1)
