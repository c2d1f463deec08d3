/*
 * Callbacks for a recommendation bar: one reports that an element was viewed, the other reports a
 * tap on a tile's action together with its adapter position.
 */
package com.bralador.bralador.ui.aggregated_architecture.recommendations_bar

import com.bralador.bralador.repositories.recommendations_bar.RecommendationElement

interface RecommendationActionsInterface {

    fun onItemViewed(item: RecommendationElement)

    fun onActionClick(
        item: RecommendationBarAdapter.RecommendationBarUI,
        position: Int
    )
}
