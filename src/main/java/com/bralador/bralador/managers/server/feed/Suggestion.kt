/*
 * Suggestion holds one feed suggestion's display text, author identity, reaction counts and flags,
 * plus a mutable interaction state; getFullName chooses which author name to show.
 */
package com.bralador.bralador.managers.server.feed

data class Suggestion(
    val callToAction: CallToAction,
    val backgroundColor: String,
    val context: String,
    val description: String,
    val descriptionTitle: String,
    val descriptionBody: String,
    private val fullName: String,
    val nickName: String?,
    val image: String,
    val suggestionId: String,
    val userId: String,
    val isNew: Boolean,
    var interactionState: InteractionState,
    val reactions: Reactions?,
    val isHeartReacted: Boolean,
    val isBeenThereReacted: Boolean,
    val isHelpfulReacted: Boolean
) {
    /**
     * Because interactionState is a var, these values can be set on an existing Suggestion without
     * a copy.
     */
    enum class InteractionState {
        INIT,
        REACTED,
        PROCESSING,
        COMPLETED
    }

    // The nickname takes precedence over the full name when it is set
    fun getFullName(): String {
        // A nickname that is only whitespace counts as unset, so a nickName of "  " returns
        // fullName.
        return if (!nickName.isNullOrBlank()) {
            nickName
        } else fullName
    }
}
