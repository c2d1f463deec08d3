/*
 * Error state of ReactionUsersState that wraps the throwable it failed with.
 */
package app.reaction.state

data class ReactionUserError(val error: Throwable) : ReactionUsersState() {
    /**
     * The string starts with Error rather than the class name.
     */
    override fun toString(): String = "Error(error=$error)"
}
