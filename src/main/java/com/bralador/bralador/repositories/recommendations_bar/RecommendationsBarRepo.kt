@file:JvmName("RecommendationsBarRepoKt")

package com.bralador.bralador.repositories.recommendations_bar

import com.bralador.bralador.repositories.BaseRepo
import kotlinx.coroutines.flow.SharedFlow

internal const val EXPIRY_RECOMMENDATIONS_TIME_CACHE = 60_000L // 1 minute

/**
 * The key the repository uses for its cache lookup.
 */
internal const val HOME_RECOMMENDATIONS_ID = "HOME_RECOMMENDATIONS_ID"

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
