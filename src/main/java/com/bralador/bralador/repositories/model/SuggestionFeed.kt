/*
 * Groups a list of suggestions with their title, subtitle and server model type; as a data class
 * it gets value equality and copy.
 */
package com.bralador.bralador.repositories.model

import com.bralador.bralador.managers.server.feed.Suggestion
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel

data class SuggestionFeed(
    val subtitle : String,
    val suggestions: List<Suggestion>,
    val title : String,
    val type: SuggestionsServerModel.Type
)
