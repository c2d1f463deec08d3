/*
 * Suggestion action that carries the user id whose profile should open.
 */
package app.social

data class UserProfile(val userId: String) : SuggestionsAction()
