/*
 * Drives the profile-edit screen. It uploads a picked image and saves the nickname and image URL,
 * reporting each stage through one StateFlow of upload statuses that starts at Init. uploadImage
 * passes the file to the upload manager on the IO dispatcher and maps its callbacks to Loading,
 * Success or Error. updateUser wraps blank fields as explicit nulls, logs an analytics event, then
 * saves through the repo and emits SaveSuccess or SaveError. The getters read the user manager's
 * current user.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile

import android.content.Context
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeEditProfile
import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.bralador.bralador.managers.interfaces.UploadImageManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.aggregated_architecture.profile.utils.PictureUpload
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import java.io.File
import java.io.IOException

class ProfileEditViewModelImpl(
    private val uploadImageManager: UploadImageManager,
    private val mUserManager: UserManager,
    private val userRepo: MyUserRepo,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel(), ProfileEditViewModel {


    /**
     * As a StateFlow it keeps only the latest status, so tryEmit never suspends, and a status
     * equal to the current one is not delivered again to collectors.
     */
    private val _uploadStatusFlow =
        MutableStateFlow<ProfileEditViewModel.UploadStatus>(ProfileEditViewModel.UploadStatus.Init)
    override val uploadStatusFlow: StateFlow<ProfileEditViewModel.UploadStatus> =
        _uploadStatusFlow.asStateFlow()

    init {
        // Logs the screen opening once per view model instance, at construction.
        sendAnalyticsEvent(EventTypeEditProfile.OpenScreenEvent)
    }

    override fun uploadImage(context: Context, imageUri: Uri) {
        // A failure in this coroutine or in its child IO launch reaches this handler, so
        // collectors get Error instead of an uncaught crash.
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            emit(ProfileEditViewModel.UploadStatus.Error(exception))
        }) {
            // A Uri without a path cannot be turned into a File, so it is reported as an
            // IOException error and no upload starts.
            if (imageUri.path != null) {
                launch(Dispatchers.IO) {
                    val file = File(imageUri.path!!)
                    uploadImageManager.getSignedUrl(context, imageUri, file, object : PictureUpload {
                        override fun onPictureUploadStart() {
                            emit(ProfileEditViewModel.UploadStatus.Loading)
                        }

                        override fun onPictureUploaded(url: String) {
                            val uri = Uri.fromFile(file)
                            emit(ProfileEditViewModel.UploadStatus.Success(url, uri))
                        }

                        // A null throwable still produces Error, holding a bare IOException, so
                        // collectors always receive an exception.
                        override fun onPictureUploadError(t: Throwable?) {
                            if (t != null) {
                                emit(ProfileEditViewModel.UploadStatus.Error(t))
                            }
                            else {
                                emit(ProfileEditViewModel.UploadStatus.Error(IOException()))
                            }
                        }
                    })

                }
            } else {
                emit(ProfileEditViewModel.UploadStatus.Error(IOException()))
            }
        }
    }

    override fun updateUser(myNickName: String?, myImageUrl: String?) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            emit(ProfileEditViewModel.UploadStatus.SaveError(exception))
        }) {
            // A null or blank nickname is sent as an explicit null rather than as text, so "  "
            // becomes createWithNull.
            val name =
                if (myNickName.isNullOrBlank()) OptionalField.createWithNull() else OptionalField.createWithValue(
                    myNickName
                )
            val image =
                if (myImageUrl.isNullOrBlank()) OptionalField.createWithNull() else OptionalField.createWithValue(
                    myImageUrl
                )
            // Analytics runs before the save, so the event is logged even if updateMyBasicDetails
            // then throws.
            sendAnalyticsEvent(myNickName, myImageUrl)
            userRepo.updateMyBasicDetails(name, image)
            emit(ProfileEditViewModel.UploadStatus.SaveSuccess)
        }
    }

    private fun sendAnalyticsEvent(nickName: String?, imageUrl: String?) {
        // Needs a current user. The !! throws otherwise, and inside updateUser that becomes
        // SaveError before any save.
        val currentUser = mUserManager.getCurrentUser()!!

        // Each flag is true when the raw argument equals the stored value. A blank nickname counts
        // as changed against a stored name, even though it is saved as null.
        sendAnalyticsEvent(
            EventTypeEditProfile.EditProfile(
                nickName == currentUser.nickName,
                imageUrl == currentUser.image
            )
        )
    }

    private fun emit(status: ProfileEditViewModel.UploadStatus) {
        _uploadStatusFlow.tryEmit(status)
    }

    override fun getImgUrl(): String? {
        return mUserManager.getCurrentUser()?.image
    }

    override fun isImgExists(): Boolean {
        // Only a null image counts as missing, so an empty string still reports true.
        return mUserManager.getCurrentUser()?.image != null
    }

    override fun getNickName(): String {
        // Throws when there is no current user, and a null nickname becomes "".
        return mUserManager.getCurrentUser()!!.nickName.orEmpty()
    }

    override fun sendAnalyticsEvent(event: AnalyticsEventType) {
        analyticsManager.sendAnalyticsEvent(event)
    }
}
