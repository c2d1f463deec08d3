/*
 * Declares the contract for attaching a picked or captured image to a chat message. Button and
 * permission callbacks push NavigationTarget values onto localNavigation, selectedImageFilePath
 * records the chosen image, and sendBtnClicked turns that image plus the typed text into a
 * mediaPayload once the upload ends.
 */
package com.bralador.bralador.ui.aggregated_architecture.upload_media

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import app.permissions.PermissionsRequest

interface UploadMediaViewModel {
    val mediaPayload: LiveData<ChatMessageWithExtrasToPost.UploadMediaFlowPayload>
    val absoluteImageFilePath: LiveData<String>
    val localNavigation: LiveData<NavigationTarget>
    val showLoader: LiveData<Boolean>

    fun chooseFromGalleryBtnClicked()
    fun onHandlePermanentDeniedStoragePermission(request: PermissionsRequest)
    fun onHandleRationaleStoragePermission(request: PermissionsRequest)
    fun selectedImageFilePath(imageFilePath: String)
    fun sendBtnClicked(textMessage: String)
    fun takePhotoBtnClicked()

    sealed class NavigationTarget {
        object OpenCamera : NavigationTarget()
        object ChooseFromGallery : NavigationTarget()
        // Both dialog cases keep the PermissionsRequest so the view can act on that same request
        // from the dialog.
        sealed class PermissionDialog(open val request: PermissionsRequest) : NavigationTarget() {
            data class ShowRationaleStoragePermission(override val request: PermissionsRequest) :
                PermissionDialog(
                    request
                )

            data class PermanentlyDeniedStoragePermissionDialog(override val request: PermissionsRequest) :
                PermissionDialog(
                    request
                )
        }

        object UploadFailed : NavigationTarget()
    }

}
