/*
 * Implements the upload-media flow with every output backed by a SingleLiveEvent. Button and
 * permission callbacks only post navigation targets. selectedImageFilePath stores the path that
 * sendBtnClicked later uploads, and the outcome arrives either as a mediaPayload or as the
 * UploadFailed target.
 */
package com.bralador.bralador.ui.aggregated_architecture.upload_media

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.repositories.UploadMediaRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.getLogTag
import app.permissions.PermissionsRequest
import com.bralador.bralador.ui.aggregated_architecture.upload_media.UploadMediaViewModel.NavigationTarget
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class UploadMediaViewModelImpl(
    private val logger: Logger,
    private val uploadMediaRepo: UploadMediaRepo
) : UploadMediaViewModel, BaseViewModel() {

    override val mediaPayload: MutableLiveData<ChatMessageWithExtrasToPost.UploadMediaFlowPayload> = SingleLiveEvent()
    /**
     * Must be set via selectedImageFilePath before sendBtnClicked; if it is still null, the !!
     * throws inside the coroutine and the exception handler reports it as an upload failure.
     */
    override val absoluteImageFilePath: MutableLiveData<String> = SingleLiveEvent()
    override val localNavigation: MutableLiveData<NavigationTarget> = SingleLiveEvent()
    override val showLoader: MutableLiveData<Boolean> = SingleLiveEvent()

    override fun selectedImageFilePath(imageFilePath: String) {
        absoluteImageFilePath.value = imageFilePath
    }

    override fun takePhotoBtnClicked() {
        localNavigation.value = NavigationTarget.OpenCamera
    }

    override fun chooseFromGalleryBtnClicked() {
        localNavigation.value = NavigationTarget.ChooseFromGallery
    }

    override fun onHandlePermanentDeniedStoragePermission(request: PermissionsRequest) {
        localNavigation.value = NavigationTarget.PermissionDialog.PermanentlyDeniedStoragePermissionDialog(request)
    }

    override fun onHandleRationaleStoragePermission(request: PermissionsRequest) {
        localNavigation.value = NavigationTarget.PermissionDialog.ShowRationaleStoragePermission(request)
    }

    override fun sendBtnClicked(textMessage: String) {
        // The loader is turned on before the launch; only uploadFailed turns it off, and the
        // success path posts mediaPayload without changing it.
        showLoader.value = true
        // Any exception from the upload or the path check reaches this handler instead of escaping
        // the coroutine, and is routed to uploadFailed.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            uploadFailed(exception)
        }
        viewModelScope.launch(exceptionHandler) {
            // Upload progress is ignored
            val mediaId = uploadMediaRepo.uploadMedia(absoluteImageFilePath.value!!) { _ -> }
            // Setting value directly works here because viewModelScope runs on the main
            // dispatcher.
            mediaPayload.value = ChatMessageWithExtrasToPost.UploadMediaFlowPayload(textMessage, mediaId)
        }
    }

    /**
     * Called only from the exception handler in sendBtnClicked; it clears the loader before
     * posting UploadFailed.
     */
    private fun uploadFailed(throwable: Throwable) {
        showLoader.value = false
        logger.e(getLogTag(), "Failed to upload media", throwable)
        localNavigation.value = NavigationTarget.UploadFailed
    }
}
