/*
 * Navigation event that carries a single user id.
 */
package app.reaction.state

data class NavigateToOtherProfile(val userId: String) : NavigationEvent()
