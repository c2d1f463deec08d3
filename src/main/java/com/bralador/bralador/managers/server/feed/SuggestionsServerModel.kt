/*
 * Gson model of one feed section holding a title, subtitle, section Type and suggestion list,
 * which toSection turns into a SuggestionFeed.
 */
package com.bralador.bralador.managers.server.feed

import com.bralador.bralador.repositories.model.SuggestionFeed
import com.google.gson.annotations.SerializedName

data class SuggestionsServerModel(
    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("suggestions")
    val suggestions: List<SuggestionServerModel>?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("type")
    val type: Type?
) {
    enum class Type {
        @SerializedName("HOME_PAGE")
        HOME_PAGE,

        @SerializedName("POST_SUBSCRIPTION")
        POST_SUBSCRIPTION,

        @SerializedName("JOIN_GROUP")
        JOIN_GROUP,

        @SerializedName("GOALS_CHECKUP")
        GOALS_CHECKUP
    }

    /**
     * Returns null when suggestions is null; otherwise each item becomes a Suggestion through
     * toUiModel, an empty list gives an empty feed, and a null subtitle, title or type throws
     * NullPointerException.
     */
    fun toSection() = this.suggestions?.let { suggestions ->
        SuggestionFeed(
            subtitle = this.subtitle!!,
            suggestions = suggestions.map {
                it.toUiModel()
            },
            title = this.title!!,
            type = this.type!!
        )
    }
}
