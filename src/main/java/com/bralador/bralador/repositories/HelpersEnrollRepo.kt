package com.bralador.bralador.repositories

import com.bralador.bralador.network.response.ProgressSteps
import com.bralador.bralador.network.response.ReclaimHelperResponse
import retrofit2.Response

/**
 * Helper and helper-trainee status of the signed-in user: acknowledging, reclaiming and the
 * certification progress.
 */
interface HelpersEnrollRepo : BaseRepo {
    suspend fun acknowledgeHelperStatus(): Response<Any>
    suspend fun reclaimHelperBadge(): ReclaimHelperResponse
    suspend fun reclaimHelperTraineeStatus(): ReclaimHelperResponse
    suspend fun acknowledgeHelperTraineeStatus(): Boolean
    suspend fun getCertificationProgress(): ProgressSteps
}
