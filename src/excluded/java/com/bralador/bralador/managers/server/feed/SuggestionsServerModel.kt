package com.bralador.bralador.managers.server.feed

import app.upload.state.SuggestionFeed
import gf.b_2

data class SuggestionsServerModel(
    @b_2("subtitle")
    val subtitle: String?,

    @b_2("suggestions")
    val suggestions: List<SuggestionServerModel>?,

    @b_2("title")
    val title: String?,

    @b_2("type")
    val type: Type?
) {
    enum class Type {
        @b_2("HOME_PAGE")
        HOME_PAGE,

        @b_2("POST_SUBSCRIPTION")
        POST_SUBSCRIPTION,

        @b_2("JOIN_GROUP")
        JOIN_GROUP,

        @b_2("GOALS_CHECKUP")
        GOALS_CHECKUP
    }

    /**
     * Returns null when suggestions is null, and an empty list still yields a section. Otherwise
     * subtitle, title and type must all be present, or !! throws NullPointerException.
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
