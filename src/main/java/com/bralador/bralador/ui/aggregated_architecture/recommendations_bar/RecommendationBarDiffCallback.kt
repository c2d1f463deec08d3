package com.bralador.bralador.ui.aggregated_architecture.recommendations_bar

import androidx.recyclerview.widget.DiffUtil
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationBarAdapter.RecommendationBarUI

/**
 * Diff of the recommendation tiles: a tile is the same tile when its element id is the same, and
 * unchanged when the tile is equal.
 */
class RecommendationBarDiffCallback : DiffUtil.ItemCallback<RecommendationBarUI>() {

    override fun areItemsTheSame(oldItem: RecommendationBarUI, newItem: RecommendationBarUI): Boolean =
        oldItem.element.id == newItem.element.id

    override fun areContentsTheSame(oldItem: RecommendationBarUI, newItem: RecommendationBarUI): Boolean =
        oldItem == newItem
}
