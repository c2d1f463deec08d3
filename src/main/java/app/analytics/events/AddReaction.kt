/*
 * Records that a reaction was added on the home helpers screen: the event name and a map holding
 * the screen and reaction type go to the superclass, while equality and hashing depend on the
 * reaction type.
 */
package app.analytics.events

class AddReaction(val reactionType: String) : HomeHelpersEvent(
    "btn_reaction_add_scr_home_helpers",
    mapOf(
        "screen" to "home_helpers",
        "reaction_type".to(reactionType),
    )
) {
    val contextScreen = "home_helpers"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddReaction) return false
        // contextScreen is always "home_helpers", so two instances are equal exactly when their
        // reactionType strings match.
        return contextScreen == other.contextScreen && reactionType == other.reactionType
    }

    override fun hashCode(): Int = contextScreen.hashCode() * 31 + reactionType.hashCode()

    override fun toString(): String {
        return "AddReaction(contextScreen=$contextScreen, reactionType=$reactionType)"
    }
}
