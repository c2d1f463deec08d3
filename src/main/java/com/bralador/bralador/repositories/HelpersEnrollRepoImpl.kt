/*
 * Implements HelpersEnrollRepo by passing each call straight to SelfGrowthService inside
 * withContext(Dispatchers.IO), so callers may start these suspend functions from the main thread
 * while the network work runs on the IO pool.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.network.response.ProgressSteps
import com.bralador.bralador.network.response.ReclaimHelperResponse
import com.bralador.bralador.network.service.SelfGrowthService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class HelpersEnrollRepoImpl(private val selfGrowthService: SelfGrowthService) :
    HelpersEnrollRepo {

    /**
     * Returns the raw Retrofit Response, so the caller must check the status and body itself.
     */
    override suspend fun acknowledgeHelperStatus(): Response<Any> {
        return withContext(Dispatchers.IO) {
            selfGrowthService.acknowledgeHelperStatus()
        }
    }

    override suspend fun reclaimHelperBadge(): ReclaimHelperResponse {
        return withContext(Dispatchers.IO) {
            selfGrowthService.reclaimHelperBadge()
        }
    }

    override suspend fun reclaimHelperTraineeStatus(): ReclaimHelperResponse {
        return withContext(Dispatchers.IO) {
            selfGrowthService.reclaimHelperTraineeStatus()
        }
    }

    /**
     * Only isSuccessful is returned, so a non-2xx status gives false and any body is dropped.
     * Exceptions from the call still reach the caller.
     */
    override suspend fun acknowledgeHelperTraineeStatus(): Boolean {
        return withContext(Dispatchers.IO) {
            selfGrowthService.acknowledgeHelperTraineeStatus().isSuccessful
        }
    }

    override suspend fun getCertificationProgress(): ProgressSteps {
        return withContext(Dispatchers.IO) {
            selfGrowthService.getCertificationProgress()
        }
    }

    /**
     * This class holds no state, so clearing has nothing to release.
     */
    override fun onCleared() {
    }
}
