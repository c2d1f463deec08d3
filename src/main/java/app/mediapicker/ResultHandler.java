package app.mediapicker;

import android.app.Activity;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * tag selects the result type. 0 takes a single Uri, 1 takes the Boolean from TakePicture, and any
 * other value takes an ActivityResult. onSuccess gets the Uri only after validate passes. validate reports
 * its own failures through onError, so this class never calls onError itself.
 */
public final class ResultHandler implements Function1 {
  public final MediaPicker picker;
  public final Function1 onError;
  public final Function1 onSuccess;
  public final int tag;

  public ResultHandler(MediaPicker mediaPicker, Function1 onError, Function1 onSuccess, int tag) {
    this.tag = tag;
    this.picker = mediaPicker;
    this.onError = onError;
    this.onSuccess = onSuccess;
  }

  @Override
  public final java.lang.Object invoke(java.lang.Object obj) {
    switch (this.tag) {
      case 0:
        android.net.Uri uri = (android.net.Uri) obj;
        // A null Uri ends here and neither callback runs.
        if (uri != null) {
          ArrayList uriList = CollectionsKt.arrayListOf(new android.net.Uri[]{uri});
          boolean validate = this.picker.validate(uriList, this.onError);
          Unit unit = Unit.INSTANCE;
          if (!validate) {
            return unit;
          }
          this.onSuccess.invoke(uri);
          return unit;
        }
        return Unit.INSTANCE;
      case 1:
        if (((Boolean) obj).booleanValue()) {
          MediaPicker mediaPicker = this.picker;
          // The pending Uri is read when the result arrives, so a later launchCapture call
          // replaces the one used here.
          android.net.Uri uri2 = mediaPicker.pendingPhotoUri;
          if (uri2 != null) {
            if (!mediaPicker.validate(CollectionsKt.arrayListOf(new android.net.Uri[]{uri2}), this.onError)) {
              return Unit.INSTANCE;
            }
            this.onSuccess.invoke(uri2);
            return Unit.INSTANCE;
          }
          return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
      default:
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        activityResult.getClass();
        // Only Activity.RESULT_OK goes on to validation. Any other value ends
        // silently.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
          MediaPicker mediaPicker2 = this.picker;
          android.net.Uri uri3 = mediaPicker2.pendingVideoUri;
          if (uri3 != null) {
            if (!mediaPicker2.validate(CollectionsKt.arrayListOf(new android.net.Uri[]{uri3}), this.onError)) {
              return Unit.INSTANCE;
            }
            this.onSuccess.invoke(uri3);
            return Unit.INSTANCE;
          }
          return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
  }
}
