/*
 * Home-helpers reaction-removal event that sends only the reaction type; the public constructor
 * sets contextScreen to "home_helpers".
 */
package app.analytics.events

public data class RemoveReaction private constructor(
	public val contextScreen: String,
	public val reactionType: String,
) : HomeHelpersEvent("btn_reaction_remove_scr_home_helpers", kotlin.collections.mapOf("screen" to "home_helpers",
		"reaction_type" to reactionType)) {
	public constructor(reactionType: String) : this("home_helpers", reactionType)
}
