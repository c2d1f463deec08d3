package app.suggestions

import app.state.Suggestion

/**
 * Passes 1 to SuggestionItem2, where Title passes 0.
 */
data class SuggestionItem(val suggestion: Suggestion) : SuggestionItem2(1)
