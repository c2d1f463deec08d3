package com.bralador.bralador.repositories.recommendations_bar

import com.bralador.bralador.repositories.BaseRepo
import kotlinx.coroutines.flow.SharedFlow

/**
 * Recommendations Bar repository interface.
 */
interface RecommendationsBarRepo : BaseRepo {
    /**
     * Get recommendations bar.
     *
     */
    suspend fun getRecommendationsBar()

    /**
     * Get recommendations bar flow.
     *
     */
    val recommendationsBarFlow: SharedFlow<List<RecommendationElement>>

    /**
     * Mark recommendations bar details viewed.
     *
     */
    suspend fun markViewed(id: String)
}
