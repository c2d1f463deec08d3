package app.mediapicker;

import app.compose.lambdas.j_2;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import app.picker.PickerConfiguration;
import app.util2.AppUtils;
import app.util2.ValidationResult;

import b1.a0_2;
import b1.a2_2;
import b1.g_2;
import b1.n_2;
import b1.o_2;
import b1.t_2;

import com.bralador.bralador.R;

import compose.k;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.x_2;
import kotlin.collections.z_2;
import kotlin.jvm.functions.Function1;

import results.ValidationError;
import results.ValidationMessages;

import validation.ValidationProvider;
import validation.ValidationRule;

import validators.ValidationContext;

public final class MediaPicker {
  public final Context context;
  public PickerConfiguration config;
  public final ValidationProvider validationProvider;
  public k pickPermissionLauncher;
  public k pickLauncher;
  public k capturePermissionLauncher;
  public k takePictureLauncher;
  public k captureVideoLauncher;
  public k legacyLauncher;
  public CaptureMode captureMode;
  public Uri pendingPhotoUri;
  public Uri pendingVideoUri;

  public MediaPicker(
          Context context,
          ValidationProvider validationProvider1) {
    CaptureMode enumType = CaptureMode.PHOTO;

    CameraFacing enumType1 = CameraFacing.BACK;

    // getClass() throws NullPointerException on a null argument, so construction fails early.
    context.getClass();
    validationProvider1.getClass();
    this.context = context;
    this.validationProvider = validationProvider1;
    this.captureMode = enumType;
  }

  public final void
      launchPicker() {
    PickerConfiguration engine;
    PickMode pickMode;
    Intent intent;
    k launcher;
    engine = this.config;
    // Nothing happens while config is null or pickLauncher is unset.
    if (engine != null) {
      pickMode = engine.pickerMode;
      String[] mimeTypes;
      switch (pickMode) {
        case VIDEO:
        case PHOTO_AND_VIDEO:
          mimeTypes = new String[]{"image/*", "video/*"};
          break;
        default:
          mimeTypes = new String[]{"image/*"};
          break;
      }

      intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      switch (pickMode) {
        case VIDEO:
        case PHOTO_AND_VIDEO:
          intent.setType("*/*");
          break;
        default:
          intent.setType("image/*");
          break;
      }
      // Asks the picker for a single item.
      intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
      intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
      launcher = this.pickLauncher;
      if (launcher != null) {
        launcher.a(intent);
      }
    }
  }

  public final void
      launchCapture(CaptureMode mode) {
    java.io.File imageFile;
    Context appContext;
    Uri imageUri;
    k photoLauncher;
    Intent captureIntent;
    k videoLauncher;
    // createTempFile throws the checked IOException. The catch passes it on unwrapped through
    // rethrow.
    try {
      appContext = this.context;
      switch (mode) {
        case PHOTO:
          imageFile = File.createTempFile(
              "temporary_image_file",
              ".png",
              appContext.getCacheDir());

          imageFile.createNewFile();
          imageFile.deleteOnExit();
          // The authority and the cache-dir path must match a FileProvider declared for the app.
          // Otherwise getUriForFile throws IllegalArgumentException.
          imageUri = FileProvider.getUriForFile(
              appContext,
              "com.bralador.android.bralador.provider.fileProvider",
              imageFile);

          imageUri.getClass();
          // Stored before launch because the TakePicture result carries only a Boolean. The
          // handler reads this field to find the file.
          this.pendingPhotoUri = imageUri;
          photoLauncher = this.takePictureLauncher;
          if (photoLauncher != null) {
            photoLauncher.a(imageUri);
          }
          return;
        case VIDEO:
          java.io.File videoFile = File.createTempFile(
              "temporary_video_file",
              ".mp4",
              appContext.getCacheDir());

          videoFile.createNewFile();
          videoFile.deleteOnExit();
          Uri videoUri = FileProvider.getUriForFile(
              appContext, "com.bralador.android.bralador.provider.fileProvider", videoFile);

          videoUri.getClass();
          this.pendingVideoUri = videoUri;
          videoLauncher = this.captureVideoLauncher;
          if (videoLauncher != null) {
            captureIntent = new Intent("android.media.action.VIDEO_CAPTURE");
            // 180 seconds. validate rejects videos of 60000 ms or more under CREATE_POST_MESSAGE,
            // so a recording within this limit can still fail.
            captureIntent.putExtra("android.intent.extra.durationLimit", 180);
            // 1 requests high quality.
            captureIntent.putExtra("android.intent.extra.videoQuality", 1);
            // 400 × 1048576 = 419,430,400 bytes.
            captureIntent.putExtra("android.intent.extra.sizeLimit", 400L * 1048576L);
            // The camera app writes to this Uri. The handler later reads pendingVideoUri, not the
            // returned intent.
            captureIntent.putExtra("output", videoUri);
            videoLauncher.a(captureIntent);
          }
          break;
        default:
          z5.e_2.a();
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public final void
      rememberCaptureLaunchers(Function1 onSuccess, Function1 onError, o_2 composer, int changed) {
    t_2 composerImpl = (t_2) composer;
    composerImpl.c0(-365993599);
    // Compose restart group: the low bits of "dirty" record which arguments changed.
    int dirty;
    if ((changed & 6) == 0) {
      dirty = (composerImpl.h(onSuccess) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }

    if ((changed & 48) == 0) {
      dirty |= composerImpl.h(onError) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      dirty |= composerImpl.h(this) ? 256 : 128;
    }

    // 147 = 1 | 2 | 16 | 128. dirty & 147 equals 146 only when bit 0 is clear and each argument
    // holds its lower value (2, 16, 128).
    if (composerImpl.S(dirty & 1, (dirty & 147) != 146)) {
      ActivityResultContracts.TakePicture takePicture = new ActivityResultContracts.TakePicture();
      boolean thisChanged = composerImpl.h(this);
      int onErrorBits = dirty & 112;
      int onSuccessBits = dirty & 14;
      // onSuccess occupies bits 14 (value 4 or 2) and onError bits 112 (value 32 or 16). The
      // stored handler is rebuilt when either shows the higher value, when this is flagged, or
      // when the slot returns n_2.a.
      boolean invalid = thisChanged | onErrorBits == 32 | onSuccessBits == 4;
      Object takePictureCallback = composerImpl.P();
      g_2 empty = n_2.a;
      if (invalid || takePictureCallback == empty) {
        takePictureCallback =
            new ResultHandler(this, onError, onSuccess, 1);

        composerImpl.l0(takePictureCallback);
      }

      this.takePictureLauncher =
          df.b_2.E(
              takePicture,
              (Function1) takePictureCallback,
              composerImpl);

      ActivityResultContracts.StartActivityForResult startForResult =
          new ActivityResultContracts.StartActivityForResult();

      boolean invalidVideo = onErrorBits == 32 | composerImpl.h(this) | onSuccessBits == 4;
      // This reads the next slot. The two handlers keep separate slots only while this order of
      // reads and writes stays fixed.
      Object videoCallback = composerImpl.P();
      if (invalidVideo || videoCallback == empty) {
        videoCallback =
            new ResultHandler(this, onError, onSuccess, 2);

        composerImpl.l0(videoCallback);
      }

      this.captureVideoLauncher =
          df.b_2.E(
              startForResult,
              (Function1) videoCallback,
              composerImpl);
    } else {
      composerImpl.V();
    }

    a2_2 recomposeScope = composerImpl.t();
    if (recomposeScope != null) {
      // Registered with the caller's changed value, not dirty.
      recomposeScope.d = new j_2(this, onSuccess, onError, changed);
    }
  }

  public final void
      rememberPermissionLaunchers(Function1 onError, o_2 composer, int changed) {
    t_2 composerImpl = (t_2) composer;
    composerImpl.c0(1138472907);
    // Compose restart group: the low bits of "dirty" record which arguments changed.
    int dirty;
    if ((changed & 6) == 0) {
      dirty = changed | (composerImpl.h(onError) ? 4 : 2);
    } else {
      dirty = changed;
    }
    if ((changed & 48) == 0) {
      dirty |= composerImpl.h(this) ? 32 : 16;
    }
    // 19 = 1 | 2 | 16 and 18 = 2 | 16. Work is skipped only when bit 0 is clear and both arguments
    // hold their lower values.
    if (composerImpl.S(dirty & 1, (dirty & 19) != 18)) {
      ActivityResultContracts.RequestMultiplePermissions pickPermissions = new ActivityResultContracts.RequestMultiplePermissions();
      int onErrorBits = dirty & 14;
      boolean invalid = onErrorBits == 4 | composerImpl.h(this);
      Object pickCallback = composerImpl.P();
      g_2 empty = n_2.a;
      if (invalid || pickCallback == empty) {
        pickCallback =
            new PermissionResultHandler(onError, this, 0);

        composerImpl.l0(pickCallback);
      }

      this.pickPermissionLauncher =
          df.b_2.E(
              pickPermissions,
              (Function1) pickCallback,
              composerImpl);

      ActivityResultContracts.RequestMultiplePermissions capturePermissions =
          new ActivityResultContracts.RequestMultiplePermissions();

      boolean onErrorChanged = onErrorBits == 4;
      boolean invalidCapture = composerImpl.h(this) | onErrorChanged;
      // This second read gets the slot after the pick handler's slot. Keep both blocks in this
      // order.
      Object captureCallback = composerImpl.P();
      if (invalidCapture || captureCallback == empty) {
        captureCallback =
            new PermissionResultHandler(onError, this, 1);

        composerImpl.l0(captureCallback);
      }

      this.capturePermissionLauncher =
          df.b_2.E(
              capturePermissions,
              (Function1) captureCallback,
              composerImpl);
    } else {
      composerImpl.V();
    }

    a2_2 recomposeScope = composerImpl.t();
    if (recomposeScope != null) {
      recomposeScope.d = new a0_2(this, onError, changed, 6);
    }
  }

  /**
   * Returns true for an empty list or a null config. A null rule is treated as NONE, so nothing is
   * checked. Stops at the first Uri with an error, passes only that error's text to onError, and
   * returns false.
   */
  public final boolean
      validate(List uris, Function1 onError) {
    PickerConfiguration engine;
    ValidationRule validationRule;

    engine = this.config;
    if (engine != null) {
      validationRule = engine.validationStrategy;
    } else {
      validationRule = null;
    }

    if (validationRule != ValidationRule.NONE) {
      for (Uri uri : (List<Uri>) uris) {
        PickerConfiguration currentConfig = this.config;
        ValidationRule rule;
        // Rule is re-read for every Uri, and null falls back to NONE.
        if (currentConfig == null || (rule = currentConfig.validationStrategy) == null) {
          rule = ValidationRule.NONE;
        }
        ValidationProvider provider = this.validationProvider;
        provider.getClass();
        rule.getClass();
        Iterable iterable;
        switch (rule) {
          case CREATE_POST_MESSAGE:
            iterable = x_2.c(new ValidationContext(provider.context));
            break;
          case NONE:
            iterable = kotlin.collections.EmptyList.INSTANCE;
            break;
          default:
            z5.e_2.a();
            // Returns false without calling onError.
            return false;
        }

        ArrayList results = new ArrayList<>(z_2.n(iterable, 10));
        for (ValidationContext validator : (Iterable<ValidationContext>) iterable) {
          validator.getClass();
          uri.getClass();
          Context validatorContext = validator.context;
          validatorContext.getClass();
          MediaFileType mediaType = AppUtils.getMediaType(validatorContext, uri);
          ValidationResult result = ValidationMessages.INSTANCE;
          // Only videos are checked. Every other type keeps the non-error ValidationMessages
          // result.
          if (mediaType == MediaFileType.VIDEO) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(validatorContext, uri);
            // Key 9 is the duration in milliseconds.
            String durationText = retriever.extractMetadata(9);
            Long duration;
            if (durationText != null) {
              // Non-numeric metadata throws NumberFormatException out of validate.
              duration = Long.parseLong(durationText);
            } else {
              duration = null;
            }

            if (duration != null) {
              // The limit is inclusive: exactly 60000 ms (60 s) already fails.
              if (duration >= 60000L) {
                result =
                    new ValidationError(R.string.create_post_message_validation_video_duration_exceeded);
              }
            } else {
              // A video whose duration can't be read is rejected.
              result = new ValidationError(R.string.something_went_wrong);
            }
          }
          results.add(result);
        }

        ArrayList errors = new ArrayList<>();
        for (Object item : results) {
          if (item instanceof ValidationError) {
            errors.add(item);
          }
        }

        ValidationError error = (ValidationError) CollectionsKt.firstOrNull(errors);
        if (error != null) {
          String string = this.context.getString(error.messageRes);

          string.getClass();
          onError.invoke(string);
          return false;
        }
      }
    }

    return true;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the original throwable propagates unchanged and the method never returns
    // normally.
    throw (T) thrown;
  }
}
