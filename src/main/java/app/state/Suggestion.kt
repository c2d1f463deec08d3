/*
 * Carries one suggested user's display texts, image, call to action and reaction flags.
 */
package app.state

import com.bralador.bralador.managers.server.feed.CallToAction
import com.bralador.bralador.managers.server.feed.Reactions

/**
 * interactionState is the only var, so it can change in place; because this is a data class,
 * equality and hashCode follow that change.
 */
data class Suggestion(
    val callToAction: CallToAction,
    val backgroundColor: String,
    val context: String,
    val description: String,
    val descriptionTitle: String,
    val descriptionBody: String,
    val fullName: String,
    val nickName: String?,
    val image: String,
    val suggestionId: String,
    val userId: String,
    val isNew: Boolean,
    var interactionState: ReactionState,
    val reactions: Reactions?,
    val isHeartReacted: Boolean,
    val  isBeenThereReacted: Boolean,
    val  isHelpfulReacted: Boolean,
    )
