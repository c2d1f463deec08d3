/*
 * Callback for a chosen reaction; when messageContext is left out it is null.
 */
package com.bralador.bralador.ui.views.reactions

import com.bralador.bralador.managers.server.chat.models.ReactionType

interface ReactionSelectedListener {
    fun onReactionSelected(reactionType: ReactionType, challengePracticeId: String?, messageContext: String? = null)
}
