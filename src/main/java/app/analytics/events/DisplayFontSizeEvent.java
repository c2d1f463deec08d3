/*
 * Reports the display setup, meaning font scale, device density and screen size in pixels, as one
 * event. The constructor turns the raw numbers into seven string params, two of them derived
 * flags, and keeps the numbers as fields. Equality, hashing and the text form use only these
 * fields.
 */
package app.analytics.events;

import android.util.DisplayMetrics;

import kotlin.Pair;


public final class DisplayFontSizeEvent extends HomeEvent {
  public final float fontScale;
  /**
   * Never set from an argument: it always holds the device's stable density, so it is the same in
   * every instance within one process.
   */
  public final int defaultDensity;
  public final int density;
  public final int screenWidthPixels;
  public final int screenHeightPixels;

  public DisplayFontSizeEvent(float fontScale, int density, int screenWidthPixels,
      int screenHeightPixels) {
    // isLargeFont is "true" only above scale 1.0, e.g. 1.15 gives "true" and exactly 1.0 gives
    // "false"; isLargeDisplay compares the given density with the stable one, e.g. 480 against 440
    // gives "true".
    super(
        kotlin.collections.MapsKt.linkedMapOf(new Pair[]{
            new Pair("fontScale", String.valueOf(fontScale)),
            new Pair("isLargeFont", fontScale > 1.0F ? "true" : "false"),
            new Pair("isLargeDisplay", density > DisplayMetrics.DENSITY_DEVICE_STABLE ? "true" : "false"),
            new Pair("defaultDensity", String.valueOf(DisplayMetrics.DENSITY_DEVICE_STABLE)),
            new Pair("density", String.valueOf(density)),
            new Pair("screenWidthPixels", String.valueOf(screenWidthPixels)),
            new Pair("screenHeightPixels", String.valueOf(screenHeightPixels))}),
        "app_display_and_font_size", 4);
    this.fontScale = fontScale;
    this.defaultDensity = DisplayMetrics.DENSITY_DEVICE_STABLE;
    this.density = density;
    this.screenWidthPixels = screenWidthPixels;
    this.screenHeightPixels = screenHeightPixels;
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof DisplayFontSizeEvent)) {
      return false;
    } else {
      DisplayFontSizeEvent other = (DisplayFontSizeEvent) object;
      // Float.compare rather than == makes two NaN scales equal and keeps 0.0 and -0.0 apart,
      // matching Float.hashCode.
      if (Float.compare(this.fontScale, other.fontScale) != 0) {
        return false;
      } else if (this.defaultDensity != other.defaultDensity) {
        return false;
      } else if (this.density != other.density) {
        return false;
      } else if (this.screenWidthPixels != other.screenWidthPixels) {
        return false;
      } else {
        return this.screenHeightPixels == other.screenHeightPixels;
      }
    }
  }

  /**
   * Folds the five fields in declaration order, multiplying by 31 between each, the same order in
   * which equals checks them.
   */
  public int hashCode() {
    int result = Float.hashCode(this.fontScale) * 31;
    result = (Integer.hashCode(this.defaultDensity) + result) * 31;
    result = (Integer.hashCode(this.density) + result) * 31;
    result = (Integer.hashCode(this.screenWidthPixels) + result) * 31;
    return Integer.hashCode(this.screenHeightPixels) + result;
  }

  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("Display(fontScale=")
        .append(this.fontScale)
        .append(", defaultDensity=")
        .append(this.defaultDensity)
        .append(", density=");
    stringBuilder.append(this.density).append(", screenWidthPixels=").append(this.screenWidthPixels).append(", screenHeightPixels=");
    return stringBuilder.append(this.screenHeightPixels).append(")").toString();
  }
}
