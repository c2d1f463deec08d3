/*
 * Uploads a feature request in the background, one picture at a time, then sends the picture URLs
 * with the text to the server while a foreground notification shows progress. Callers use
 * sendWork, which parcels InputParams into an Intent and enqueues it. onHandleWork reads the
 * parameters back and runs the uploads. calculateProgress turns each picture's own fraction into
 * overall progress, and reportProgress posts it on the channel created in onCreate. Any exception
 * ends the work with a log entry and an error toast.
 */
package com.bralador.bralador.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import com.bralador.bralador.R
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.interfaces.ToastManager
import com.bralador.bralador.managers.interfaces.UploadImageManager
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.network.request.SubmitFeatureRequestRequest
import com.bralador.bralador.utils.getLogTag
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class UploadFeatureRequestService : JobIntentService() {

    /**
     * Used by both createNotificationChannel and getBuilder, so progress notifications land on the
     * channel that was created.
     */
    private val CHANNEL_ID = "UploadFeatureRequestService"

    private val uploadImageManager: UploadImageManager by inject()
    private val logger: Logger by inject()
    private val toastManager: ToastManager by inject()
    private val braladorService: BraladorService by inject()

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26 (O), so older versions create none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                CHANNEL_ID,
                "Foreground Upload Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager!!.createNotificationChannel(serviceChannel)
        }
    }

    override fun onHandleWork(intent: Intent) {
        // runBlocking lets the suspend upload and submit calls run on the worker thread. The try
        // surrounds the whole block, so a failure in any upload or in the server call reaches the
        // catch.
        try { runBlocking {
            // A missing extra throws here, and the catch logs it and shows the error toast.
            val inputParams = intent.getParcelableExtra<InputParams>(EXTRA_PARAMS)!!

            val uploadedImageUrls = mutableListOf<String>()
            // Uploads run in list order, so the URLs keep the order of the input paths. Progress
            // is first reported at 0.0 so the new picture number shows at once: picture 3 of 4
            // starts at 2/4 = 0.5. With no pictures nothing is reported, and an empty URL list is
            // submitted.
            inputParams.pictures.forEachIndexed { index, s ->
                reportProgress(calculateProgress(index + 1, inputParams.pictures.size, 0.0), index + 1, inputParams.pictures.size)
                // The callback passes this picture's own fraction, which calculateProgress folds
                // into overall progress.
                val uploadedImageUrl = uploadImageManager.uploadFeaturePicture(this@UploadFeatureRequestService, s) {
                        progressPicture -> reportProgress(
                    calculateProgress(index + 1, inputParams.pictures.size, progressPicture),
                    index + 1, inputParams.pictures.size
                )
                }
                uploadedImageUrls.add(uploadedImageUrl)
            }

            // Reached only after every upload has succeeded, so a failed picture skips the submit.
            submitFeatureRequestToServer(uploadedImageUrls, inputParams.text)

            // Passing true also removes the progress notification.
            stopForeground(true)
        } } catch (exception: Exception) {
            logger.e(getLogTag(this@UploadFeatureRequestService), "Failed to upload feature request", exception)
            toastManager.showToast(R.string.feature_request_error_toast)
        }
    }

    private suspend fun submitFeatureRequestToServer(uploadedImageUrls: List<String>, text: String) {
        val params = SubmitFeatureRequestRequest(uploadedImageUrls, text)
        braladorService.submitFeatureRequest(params)
    }

    /**
     * Gives the finished pictures plus the current picture's own fraction, over the total, so
     * picture 2 of 4 at 0.5 gives (1 + 0.5) / 4 = 0.375, shown as 37 of 100.
     */
    private fun calculateProgress(pictureNumber: Int, totalPictures: Int, progressPicture: Double): Double {
        return ((pictureNumber - 1) + progressPicture) / totalPictures
    }

    private fun reportProgress(progress: Double, pictureNumber: Int, totalPictures: Int) {
        logger.v(getLogTag(this), "Reporting progress upload: $progress")
        val builder = getBuilder(pictureNumber, totalPictures)
        // The bar's maximum is 100, and the fraction is scaled and truncated, so 0.375 becomes 37.
        val notification = builder.setProgress(100, (progress * 100).toInt(), false).build()
        // Every call reuses id 1, so the same notification is updated instead of stacking new
        // ones.
        startForeground(1, notification)
    }

    private fun getBuilder(pictureNumber: Int, totalPictures: Int): NotificationCompat.Builder {
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.feature_request_upload_feature_title))
            .setContentText(getString(R.string.feature_request_upload_feature_message, pictureNumber, totalPictures))
            .setOngoing(true)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
    }

    data class InputParams(
        val text: String,
        val pictures: List<String> = listOf()
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the text before the list, and the Parcel constructor must read them in that same
         * order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeStringList(pictures)
        }

        companion object CREATOR : Parcelable.Creator<InputParams> {
            override fun createFromParcel(parcel: Parcel): InputParams {
                return InputParams(parcel)
            }

            override fun newArray(size: Int): Array<InputParams?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null string or list read from the parcel throws here.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArrayList()!!
        )
    }

    companion object {
        private const val JOB_ID = 2
        private const val EXTRA_PARAMS = "extra_params"
        /**
         * Enqueues with the fixed JOB_ID, which JobIntentService expects to be the same for all
         * work sent to this service.
         */
        fun sendWork(context: Context, inputParams: InputParams) {
            val work = Intent()
                .putExtra(EXTRA_PARAMS, inputParams)
            enqueueWork(context, UploadFeatureRequestService::class.java, JOB_ID, work)
        }
    }
}
