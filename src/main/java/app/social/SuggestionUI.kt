/*
 * Wraps a single Suggestion for display, and equality depends only on that suggestion.
 */
package app.social

import app.state.Suggestion

data class SuggestionUI(val suggestion: Suggestion)
