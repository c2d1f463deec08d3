/*
 * Uploads images to Cloudinary using signed parameters fetched from BraladorService. Each upload
 * first asks the server for public_id, signature, api_key and timestamp, then hands these to
 * MediaManager as upload options. Profile pictures report through a PictureUpload callback, while
 * feature pictures use a suspend function that returns the uploaded image's secure_url.
 */
package com.bralador.bralador.managers.server.bralador

import android.content.Context
import android.net.Uri
import com.bralador.bralador.managers.interfaces.UploadImageManager
import com.bralador.bralador.ui.aggregated_architecture.profile.utils.PictureUpload
import com.cloudinary.android.MediaManager
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Turns Cloudinary's callback-based upload into a suspend call that returns the uploaded file's
 * secure_url or throws an Error carrying the error description.
 */
suspend fun MediaManager.uploadAsync(
	filePath: String,
	options: Map<String, Any>,
	progressCallback: (Double) -> Unit,
) : String {
	return withContext(Dispatchers.IO) {
		suspendCoroutine { continuation ->
			this@uploadAsync.upload(filePath)
					.options(options)
					.callback(object : UploadCallback {
						override fun onStart(requestId: String?) {
						}

						override fun onProgress(requestId: String?, bytes: Long, totalBytes: Long) {
							// The value is a fraction, not multiplied by 100: 512 of 2048 bytes
							// gives 0.25.
							val percentage = bytes / totalBytes.toDouble()
							progressCallback(percentage)
						}

						override fun onSuccess(requestId: String, resultData: MutableMap<Any?, Any?>) {
							// The cast throws if secure_url is missing or is not a String.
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

/**
 * Uploads a profile picture with the server's signed profile-image parameters; the callback gets
 * the start, the uploaded picture's url or the error.
 */
class UploadImageManagerImpl(private val braladorService: BraladorService) : UploadImageManager {

	/**
	 * onPictureUploadStart fires before any network call. A missing body or any exception from the
	 * request reports through onPictureUploadError and returns before the upload starts. On
	 * success the method returns while the upload is still running, and the result arrives later
	 * through the callbacks.
	 */
	override fun getSignedUrl(context: Context, imageUri: Uri, file: File, pictureUploadCallback: PictureUpload) {
		pictureUploadCallback.onPictureUploadStart()
		val params = try {
			braladorService.profileImageSignedUploadParams().execute().body()
				?: throw IllegalStateException("No signed upload parameters")
		} catch (e: Exception) {
			pictureUploadCallback.onPictureUploadError(e)
			return
		}
		// Signed upload options built from the server's answer. uploadFeaturePicture builds the
		// same map.
		val options = mapOf(
			"public_id" to params.public_id,
			"signature" to params.signature,
			"api_key" to params.api_key,
			"timestamp" to params.timestamp,
		)
		MediaManager.get().upload(file.absolutePath)
			.options(options)
			.callback(object : UploadCallback {
				override fun onStart(requestId: String?) {
				}

				override fun onProgress(requestId: String?, bytes: Long, totalBytes: Long) {
				}

				override fun onSuccess(requestId: String, resultData: MutableMap<Any?, Any?>) {
					pictureUploadCallback.onPictureUploaded(resultData["secure_url"] as String)
				}

				override fun onError(requestId: String, error: ErrorInfo) {
					// Only the description is passed on, wrapped in an Error.
					pictureUploadCallback.onPictureUploadError(Error(error.description))
				}

				override fun onReschedule(requestId: String?, error: ErrorInfo?) {
				}
			}).dispatch()
	}

	/**
	 * Fetches the message-media upload parameters on the IO dispatcher, then suspends until the
	 * upload finishes. Request and upload failures are thrown to the caller.
	 */
	override suspend fun uploadFeaturePicture(context: Context, picture: String, progressCallback: (Double) -> Unit): String {
		val params = withContext(Dispatchers.IO) { braladorService.uploadMediaSignedUploadParams() }
		val options = mapOf(
			"public_id" to params.public_id,
			"signature" to params.signature,
			"api_key" to params.api_key,
			"timestamp" to params.timestamp,
		)
		return MediaManager.get().uploadAsync(picture, options, progressCallback)
	}
}
