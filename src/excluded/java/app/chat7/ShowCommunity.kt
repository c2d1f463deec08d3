/*
 * A chat navigation event that carries only a community id.
 */
package app.chat7

data class ShowCommunity(val communityId: String) : ChatNavigationEvent()
