/*
 * Starts picking media or capturing a photo, always after first running a caller hook. Variant 0
 * picks existing media: on API 30 and up it launches the visual-media picker with a filter chosen
 * from the configured pick mode; below that it asks for storage permission or opens the picker
 * directly. Any other variant sets photo capture mode, then either launches capture when camera
 * and storage permissions are granted or requests the camera permission set. A missing launcher
 * means no launch and no error.
 */
package app.profile.avatar;

import android.content.Context;
import android.os.Build;

import app.mediapicker.CameraFacing;
import app.mediapicker.CaptureMode;
import app.mediapicker.MediaPicker;
import app.mediapicker.PickMode;
import app.permissions.PermissionConstants;
import app.picker.PickerConfiguration;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.core.content.ContextCompat;

import errors.ErrorReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoPermissionAction implements Function0 {
    public final int variant;
    public final Function0 beforeLaunch;
    public final MediaPicker mediaPicker;

    public PhotoPermissionAction(Function0 beforeLaunch, MediaPicker mediaPicker, int variant) {
        this.variant = variant;
        this.beforeLaunch = beforeLaunch;
        this.mediaPicker = mediaPicker;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // The hook runs before any check, so it fires even when nothing ends up being
                    // launched.
                    this.beforeLaunch.invoke();
                    MediaPicker mediaPicker = this.mediaPicker;
                    mediaPicker.getClass();
                    // Build.VERSION_CODES.R is API 30; from there no storage permission is
                    // requested and the picker contract is used instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        PickerConfiguration pickerConfiguration = mediaPicker.config;
                        // With no configuration nothing is launched, yet the call still returns
                        // Unit.
                        if (pickerConfiguration != null) {
                            PickMode pickMode = pickerConfiguration.pickerMode;
                            switch (pickMode) {
                                // Each pick mode maps to one request type: PHOTO to images only,
                                // VIDEO to videos only, PHOTO_AND_VIDEO to both.
                                case PHOTO:
                                    {
                                        ActivityResultLauncher launcher = mediaPicker.legacyLauncher;
                                        if (launcher != null) {
                                            launcher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(PickVisualMedia.ImageOnly.INSTANCE));
                                        }
                                        break;
                                    }
                                case VIDEO:
                                    {
                                        ActivityResultLauncher launcher = mediaPicker.legacyLauncher;
                                        if (launcher != null) {
                                            launcher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(PickVisualMedia.VideoOnly.INSTANCE));
                                        }
                                        break;
                                    }
                                case PHOTO_AND_VIDEO:
                                    {
                                        ActivityResultLauncher launcher = mediaPicker.legacyLauncher;
                                        if (launcher != null) {
                                            launcher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(PickVisualMedia.ImageAndVideo.INSTANCE));
                                        }
                                        break;
                                    }
                                // Any other mode is reported and the method returns null instead
                                // of Unit, so callers cannot count on a non-null result.
                                default:
                                    ErrorReporter.report();
                                    return null;
                            }
                        }
                    } else if (ContextCompat.checkSelfPermission(mediaPicker.context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        ActivityResultLauncher permissionLauncher = mediaPicker.pickPermissionLauncher;
                        if (permissionLauncher != null) {
                            permissionLauncher.launch(PermissionConstants.storagePermissions);
                        }
                    } else {
                        // Storage access is already granted here, so the picker opens directly.
                        mediaPicker.launchPicker();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.beforeLaunch.invoke();
                    CaptureMode captureMode = CaptureMode.PHOTO;
                    CameraFacing cameraFacing = CameraFacing.BACK;
                    MediaPicker mediaPicker2 = this.mediaPicker;
                    mediaPicker2.getClass();
                    captureMode.getClass();
                    cameraFacing.getClass();
                    // The capture mode is stored on the picker before the permission check, so it
                    // is already set whether capture starts now or after the permission request.
                    mediaPicker2.captureMode = captureMode;
                    Context context = mediaPicker2.context;
                    // Capture starts only when every check returns 0, meaning camera and
                    // external-storage read access are both granted.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0
                            && ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0
                            && ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        mediaPicker2.launchCapture(captureMode);
                    } else {
                        ActivityResultLauncher capturePermissionLauncher = mediaPicker2.capturePermissionLauncher;
                        if (capturePermissionLauncher != null) {
                            // The permission list is converted to a String array for the launcher;
                            // a null launcher means neither a request nor a capture happens.
                            capturePermissionLauncher.launch(PermissionConstants.cameraPermissions.toArray(new String[0]));
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
