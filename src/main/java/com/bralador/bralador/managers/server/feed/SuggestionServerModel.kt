/*
 * Gson model of one feed suggestion as the server sends it, with display texts, image, background
 * colour, the person's ids and names, a call to action and optional reactions; toUiModel copies it
 * into the Suggestion used by the UI.
 */
package com.bralador.bralador.managers.server.feed

import com.google.gson.annotations.SerializedName

data class SuggestionServerModel(
    @SerializedName("callToAction")
    val callToAction: CallToAction,

    @SerializedName("backgroundColor")
    val backgroundColor: String,

    @SerializedName("context")
    val context: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("descriptionTitle")
    val descriptionTitle: String,

    @SerializedName("descriptionBody")
    val descriptionBody: String,

    @SerializedName("fullName")
    val fullName: String,

    @SerializedName("nickName")
    val nickName: String?,

    @SerializedName("image")
    val image: String,

    @SerializedName("suggestionId")
    val suggestionId: String,

    @SerializedName("userId")
    val userId: String,

    @SerializedName("reactions")
    val reactions: Reactions?,

    @SerializedName("isNew")
    val isNew: Boolean = false
) {
    /**
     * Every new Suggestion starts with interactionState INIT; the three trailing false values are
     * positional and fill, in order, the Suggestion parameters that follow reactions, so
     * reordering that constructor changes what they set.
     */
    fun toUiModel() =
        Suggestion(
            callToAction = callToAction,
            backgroundColor = backgroundColor,
            context = context,
            description = description,
            descriptionTitle = descriptionTitle,
            descriptionBody = descriptionBody,
            fullName = fullName,
            nickName = nickName,
            image = image,
            suggestionId = suggestionId,
            userId = userId,
            isNew = isNew,
            interactionState = Suggestion.InteractionState.INIT,
            reactions = reactions,
            false,
            false,
            false,
        )
}
