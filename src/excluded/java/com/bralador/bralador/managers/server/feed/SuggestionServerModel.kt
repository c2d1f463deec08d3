package com.bralador.bralador.managers.server.feed

import app.state.ReactionState
import app.state.Suggestion
import gf.b_2

data class SuggestionServerModel(
    @b_2("callToAction")
    val callToAction: CallToAction,

    @b_2("backgroundColor")
    val backgroundColor: String,

    @b_2("context")
    val context: String,

    @b_2("description")
    val description: String,

    @b_2("descriptionTitle")
    val descriptionTitle: String,

    @b_2("descriptionBody")
    val descriptionBody: String,

    @b_2("fullName")
    val fullName: String,

    @b_2("nickName")
    val nickName: String?,

    @b_2("image")
    val image: String,

    @b_2("suggestionId")
    val suggestionId: String,

    @b_2("userId")
    val userId: String,

    @b_2("reactions")
    val reactions: Reactions?,

    @b_2("isNew")
    val isNew: Boolean = false
) {
    /**
     * This maps descriptionTitle to title and suggestionId to id. reactionState always starts as
     * INIT. The three trailing false arguments are positional, so reordering Suggestion's
     * constructor parameters would silently shift them.
     */
    fun toUiModel() =
        Suggestion(
            callToAction = callToAction,
            backgroundColor = backgroundColor,
            context = context,
            description = description,
            title = descriptionTitle,
            descriptionBody = descriptionBody,
            fullName = fullName,
            nickName = nickName,
            image = image,
            id = suggestionId,
            userId = userId,
            isNew = isNew,
            reactionState = ReactionState.INIT,
            reactions = reactions,
            false,
            false,
            false,
        )
}
