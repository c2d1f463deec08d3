/*
 * Picks or captures one photo or video for a screen and checks it before it is passed on.
 * Composables first register launchers into the mutable fields through rememberCaptureLaunchers
 * and rememberPermissionLaunchers, and a caller sets config. launchPicker and launchCapture then
 * start those launchers and skip any launcher that is still null. A capture writes to a temporary
 * cache file whose content URI is kept in pendingPhotoUri or pendingVideoUri. validate checks URIs
 * against config's validation rule and reports the first refusal through onError.
 */
package app.mediapicker

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.content.FileProvider
import app.picker.PickerConfiguration
import app.util2.AppUtils
import app.util2.ValidationResult
import app.validation.ValidationRule
import com.bralador.bralador.R
import java.io.File
import results.ValidationError
import results.ValidationMessages
import validation.ValidationProvider
import validators.ValidationContext

class MediaPicker(
    @JvmField val context: Context,
    @JvmField val validationProvider: ValidationProvider,
) {
    /**
     * Null until a caller sets it. While it is null, launchPicker returns at once and validate
     * lets every URI pass.
     */
    @JvmField var config: PickerConfiguration? = null
    @JvmField var pickPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    @JvmField var pickLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField var capturePermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    @JvmField var takePictureLauncher: ActivityResultLauncher<Uri>? = null
    @JvmField var captureVideoLauncher: ActivityResultLauncher<Intent>? = null
    @JvmField var legacyLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    @JvmField var captureMode: CaptureMode = CaptureMode.PHOTO
    /**
     * Set before the camera is launched, because the TakePicture result carries only a success
     * flag and not the URI.
     */
    @JvmField var pendingPhotoUri: Uri? = null
    @JvmField var pendingVideoUri: Uri? = null

    fun launchPicker() {
        val pickMode = config?.pickerMode ?: return
        // Both video modes allow images and videos in the MIME-type extra, and any other mode
        // allows images only.
        val mimeTypes = when (pickMode) {
            PickMode.VIDEO, PickMode.PHOTO_AND_VIDEO -> arrayOf("image/*", "video/*")
            else -> arrayOf("image/*")
        }

        val intent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        when (pickMode) {
            PickMode.VIDEO, PickMode.PHOTO_AND_VIDEO -> intent.setType("*/*")
            else -> intent.setType("image/*")
        }
        // Only a single item can be selected.
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false)
        intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes)
        pickLauncher?.launch(intent)
    }

    fun launchCapture(mode: CaptureMode) {
        val appContext = context
        when (mode) {
            CaptureMode.PHOTO -> {
                // The file sits in the cache directory and is marked for deletion on exit.
                // FileProvider turns it into a content URI under this authority, and the camera
                // app writes to that URI.
                val imageFile = File.createTempFile("temporary_image_file", ".png", appContext.cacheDir)
                imageFile.createNewFile()
                imageFile.deleteOnExit()
                val imageUri = FileProvider.getUriForFile(appContext, "com.bralador.android.bralador.provider.fileProvider", imageFile)
                pendingPhotoUri = imageUri
                takePictureLauncher?.launch(imageUri)
            }
            CaptureMode.VIDEO -> {
                val videoFile = File.createTempFile("temporary_video_file", ".mp4", appContext.cacheDir)
                videoFile.createNewFile()
                videoFile.deleteOnExit()
                val videoUri = FileProvider.getUriForFile(appContext, "com.bralador.android.bralador.provider.fileProvider", videoFile)
                pendingVideoUri = videoUri
                // pendingVideoUri is already set even when this launcher is missing and the method
                // returns here.
                val videoLauncher = captureVideoLauncher ?: return
                val captureIntent = Intent("android.media.action.VIDEO_CAPTURE")
                captureIntent.putExtra("android.intent.extra.durationLimit", 180)
                captureIntent.putExtra("android.intent.extra.videoQuality", 1)
                // The size limit is 400 × 1048576 = 419,430,400 bytes; the duration limit above is
                // in seconds.
                captureIntent.putExtra("android.intent.extra.sizeLimit", 400L * 1048576L)
                captureIntent.putExtra("output", videoUri)
                videoLauncher.launch(captureIntent)
            }
        }
    }

    /** Registers the camera's photo (TakePicture) and video launchers; their results go to ResultHandler 1 and 2. */
    @Composable
    fun rememberCaptureLaunchers(onSuccess: (Uri) -> Unit, onError: (String) -> Unit) {
        // The stored handler is rebuilt when either callback or this picker changes.
        val takePictureCallback = remember(this, onError, onSuccess) { ResultHandler(this, onError, onSuccess, 1) }
        // This field is reassigned on each composition, so it holds the launcher of the latest
        // composition.
        takePictureLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { takePictureCallback.invoke(it) }

        val videoCallback = remember(this, onError, onSuccess) { ResultHandler(this, onError, onSuccess, 2) }
        captureVideoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            videoCallback.invoke(result)
        }
    }

    /** Registers the storage (pick) and camera (capture) permission requests; PermissionResultHandler 0 and 1 go on. */
    @Composable
    fun rememberPermissionLaunchers(onError: (String) -> Unit) {
        val pickCallback = remember(this, onError) { PermissionResultHandler(onError, this, 0) }
        pickPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            pickCallback.invoke(it)
        }

        val captureCallback = remember(this, onError) { PermissionResultHandler(onError, this, 1) }
        capturePermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            captureCallback.invoke(it)
        }
    }

    /**
     * Returns true when every URI passes. That includes an empty list and a null config, because a
     * null config makes the rule fall back to NONE, which has no validators. It stops at the first
     * URI with an error and leaves the remaining URIs unchecked.
     */
    fun validate(uris: List<Uri>, onError: (String) -> Unit): Boolean {
        if (config?.validationStrategy == ValidationRule.NONE) return true
        for (uri in uris) {
            val rule = config?.validationStrategy ?: ValidationRule.NONE
            val provider = validationProvider
            // CREATE_POST_MESSAGE checks each URI with one ValidationContext, while NONE runs no
            // checks, so the URI passes.
            val validators = when (rule) {
                ValidationRule.CREATE_POST_MESSAGE -> listOf(ValidationContext(provider.context))
                ValidationRule.NONE -> emptyList()
            }

            val results = validators.map { validator ->
                val validatorContext = validator.context
                val mediaType = AppUtils.getMediaType(validatorContext, uri)
                // Media that is not video keeps this non-error result and passes.
                var result: ValidationResult = ValidationMessages
                if (mediaType == MediaFileType.VIDEO) {
                    val retriever = MediaMetadataRetriever()
                    try {
                    retriever.setDataSource(validatorContext, uri)
                    // Key 9 is the duration in milliseconds.
                    // Non-numeric metadata throws NumberFormatException out of validate.
                    val duration = retriever.extractMetadata(9)?.toLong()
                    if (duration != null) {
                        // For example, 59,999 ms passes and 60,000 ms is refused as too long. A
                        // missing duration is refused with the generic message below.
                        if (duration >= 60000L) {
                            result = ValidationError(R.string.create_post_message_validation_video_duration_exceeded)
                        }
                    } else {
                        result = ValidationError(R.string.something_went_wrong)
                    }
                    } finally {
                        // Released in finally so the retriever is freed even when setDataSource or
                        // the duration parse throws.
                        retriever.release()
                    }
                }
                result
            }

            // Only the first error is reported. Its string resource is resolved through this
            // picker's context and not the validator's.
            val error = results.filterIsInstance<ValidationError>().firstOrNull()
            if (error != null) {
                onError(context.getString(error.messageRes))
                return false
            }
        }
        return true
    }
}
