/*
 * Declares a profile-editing contract: read the current nickname and image, upload an image, save
 * the user, and report progress as an UploadStatus StateFlow.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile

import android.content.Context
import android.net.Uri

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

import kotlinx.coroutines.flow.StateFlow

interface ProfileEditViewModel {
    /**
     * Init and Loading carry no data; the other outcomes carry either a result or the Throwable
     * that caused the failure.
     */
    sealed class UploadStatus {
        object Init : UploadStatus()
        object Loading : UploadStatus()
        object SaveSuccess : UploadStatus()
        /**
         * remoteUrl is nullable, so a Success may hold only the local Uri.
         */
        data class Success(val remoteUrl: String?, val localUri: Uri) : UploadStatus()
        data class Error(val throwable: Throwable) : UploadStatus()
        data class SaveError(val throwable: Throwable) : UploadStatus()
    }

    val uploadStatusFlow: StateFlow<UploadStatus>

    fun getNickName(): String
    fun getImgUrl(): String?
    fun isImgExists(): Boolean

    fun sendAnalyticsEvent(event: AnalyticsEventType)
    fun updateUser(myNickName: String?, myImageUrl: String?)
    fun uploadImage(context: Context, imageUri: Uri)

}
