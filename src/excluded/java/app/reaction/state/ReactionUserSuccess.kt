/*
 * Success state of ReactionUsersState that holds the list of reaction users.
 */
package app.reaction.state

data class ReactionUserSuccess(val reactionUser: List<ReactionUser>) : ReactionUsersState() {
    override fun toString(): String = "Success(reactionUser=$reactionUser)"
}
