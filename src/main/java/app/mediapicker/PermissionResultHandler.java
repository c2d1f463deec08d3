/*
 * Handles a permission request's result map. If no entry is false, tag 0 launches the picker and
 * any other tag launches capture with the picker's captureMode. Otherwise onError receives
 * "Permissions Denied". Both branches return Unit.
 */
package app.mediapicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionResultHandler implements Function1 {
  public final MediaPicker picker;
  public final Function1 onError;
  public final int tag;

  public PermissionResultHandler(Function1 onError, MediaPicker mediaPicker, int tag) {
    this.tag = tag;
    this.onError = onError;
    this.picker = mediaPicker;
  }

  @Override
  public final java.lang.Object invoke(java.lang.Object obj) {
    // Only tag 0 reaches the picker branch; every other tag reaches the capture branch.
    switch (this.tag) {
      case 0:
        java.util.Map map = (java.util.Map) obj;
        Unit unit = Unit.INSTANCE;
        // Calling getClass on a null map throws a NullPointerException before any lookup.
        map.getClass();
        // An empty map counts as granted because it holds no FALSE; {a=true, b=false} is denied.
        boolean permissionsGranted = !map.values().contains(Boolean.FALSE);
        MediaPicker mediaPicker = this.picker;
        Function1 errorCallback = this.onError;
        if (permissionsGranted) {
          mediaPicker.launchPicker();
        } else {
          errorCallback.invoke("Permissions Denied");
        }
        return unit;
      default:
        java.util.Map map2 = (java.util.Map) obj;
        Unit unit2 = Unit.INSTANCE;
        map2.getClass();
        boolean areGranted = !map2.values().contains(Boolean.FALSE);
        MediaPicker mediaPicker2 = this.picker;
        Function1 errorCallback2 = this.onError;
        if (areGranted) {
          mediaPicker2.launchCapture(mediaPicker2.captureMode);
        } else {
          errorCallback2.invoke("Permissions Denied");
        }
        return unit2;
    }
  }
}
