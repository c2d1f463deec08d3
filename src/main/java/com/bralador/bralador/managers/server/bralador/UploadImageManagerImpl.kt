package com.bralador.bralador.managers.server.bralador

import com.cloudinary.android.MediaManager
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun MediaManager.uploadAsync(
	filePath: String,
	options: Map<String, Any>,
	progressCallback: (Double) -> Unit,
) : String {
	return withContext(Dispatchers.IO) {
		// suspendCoroutine resumes once; only onSuccess and onError resume it, so the coroutine
		// waits through onStart and onReschedule.
		suspendCoroutine { continuation ->
			this@uploadAsync.upload(filePath)
					.options(options)
					.callback(object : UploadCallback {
						override fun onStart(requestId: String?) {
						}

						override fun onProgress(requestId: String?, bytes: Long, totalBytes: Long) {
							// Reports a fraction, not a percent: 512 of 2048 bytes gives 0.25. A
							// totalBytes of zero gives NaN or Infinity instead of throwing.
							val percentage = bytes / totalBytes.toDouble()
							progressCallback(percentage)
						}

						override fun onSuccess(requestId: String, resultData: MutableMap<Any?, Any?>) {
							// The cast throws if "secure_url" is absent or not a String.
							val resultUrl: String = resultData["secure_url"] as String
							continuation.resume(resultUrl)
						}

						override fun onError(requestId: String, error: ErrorInfo) {
							continuation.resumeWithException(Error("Failed to upload picture to cloudinary, reason: ${error.description}"))
						}

						override fun onReschedule(requestId: String?, error: ErrorInfo?) {
						}
					}).dispatch()
		}
	}
}
