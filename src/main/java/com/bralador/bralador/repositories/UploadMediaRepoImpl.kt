/*
 * Uploads a local file with the Cloudinary MediaManager, using signed parameters fetched from the
 * backend. uploadMedia first calls fetchUploadParams, builds an option map from the response, then
 * passes path, options and progress callback to the uploadAsync extension, whose result it
 * returns.
 */
package com.bralador.bralador.repositories

import com.cloudinary.android.MediaManager
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.bralador.ImageUploadResponse
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.managers.server.bralador.uploadAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadMediaRepoImpl(
  private val logger: Logger,
  private val braladorService: BraladorService
) : UploadMediaRepo {
  /**
   * Holds no resources, so clearing has nothing to release.
   */
  override fun onCleared() {
  }

  override suspend fun uploadMedia(
    absolutePath: String,
    progressCallback: (Double) -> Unit
  ): String? =
    withContext(Dispatchers.IO) {
      // Fresh signed parameters are fetched before every upload, and an exception from this call
      // propagates, so no upload starts.
      val response = fetchUploadParams()
      val uploadParams = mapOf(
        "public_id" to response.public_id,
        "signature" to response.signature,
        "api_key" to response.api_key,
        "timestamp" to response.timestamp,
      )

      MediaManager.get().uploadAsync(
        filePath = absolutePath,
        options = uploadParams,
        progressCallback = progressCallback
      )
    }

  private suspend fun fetchUploadParams(): ImageUploadResponse {
    // The IO switch lets callers outside uploadMedia use this without blocking their own
    // dispatcher.
    return withContext(Dispatchers.IO) {
      braladorService.uploadMediaSignedUploadParams()
    }
  }
}
