/*
 * Tints theme surface colors according to elevation. The constructor reads the overlay switch,
 * overlay color, accent color, surface color and screen density once, so a theme change needs a
 * new instance. compositeOverlay then works only from these cached values.
 */
package app.ui.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.room.q0_2;

import app.analytics4.AttributeUtils;

import com.bralador.bralador.R;

import graphics.ColorMath;

/**
 * Computes surface colors with an elevation overlay applied, based on the theme's overlay
 * attributes and "colorSurface".
 */
public final class SurfaceElevationOverlay {
  /** The alpha (opacity) value to be used when an optional accent color is applied. */
  public static final int ACCENT_OPACITY = Math.round(0.02f * 255);

  public final boolean overlayEnabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;
  public final float density;

  public SurfaceElevationOverlay(Context context) {
    boolean enabled = AttributeUtils.getBoolean(context, R.attr.elevationOverlayEnabled, false);
    int overlayColor = q0_2.p(context, R.attr.elevationOverlayColor, 0);
    int accentColor = q0_2.p(context, R.attr.elevationOverlayAccentColor, 0);
    int surfaceColor = q0_2.p(context, R.attr.colorSurface, 0);
    float density = context.getResources().getDisplayMetrics().density;

    this.overlayEnabled = enabled;
    this.overlayColor = overlayColor;
    this.accentColor = accentColor;
    this.surfaceColor = surfaceColor;
    this.density = density;
  }

  public final int compositeOverlay(int backgroundColor, float elevation) {
    if (overlayEnabled) {
      // Only a background that matches colorSurface after its alpha is forced to opaque gets
      // tinted. Any other color, and every color while the overlay is disabled, is returned
      // unchanged.
      if (ColorMath.withAlpha(backgroundColor, 255) == surfaceColor) {
        // Elevation is divided by density to get dp and then mapped logarithmically to a
        // percentage. For example, 8px at density 2 gives 4.5 * ln(1 + 4) + 2 ≈ 9.24, a fraction
        // of about 0.092. Zero or negative elevation or density gives 0.
        float overlayAlphaFraction =
                (density <= 0 || elevation <= 0)
                        ? 0f
                        : (4.5f * (float) Math.log1p(elevation / density) + 2f) / 100f;

        // The fraction passes 1 only once ln(1 + dp) exceeds about 21.8, so this cap matters only
        // for extreme elevations.
        float minOverlayAlphaFraction = Math.min(overlayAlphaFraction, 1.0f);
        // The original alpha is saved here because blending works on an opaque copy and the alpha
        // is restored at the end.
        int alpha = Color.alpha(backgroundColor);
        backgroundColor =
                q0_2.B(
                        ColorMath.withAlpha(backgroundColor, 255),
                        minOverlayAlphaFraction,
                        overlayColor);

        // The accent is layered on top only when some overlay was applied and an accent color is
        // set. It uses ACCENT_OPACITY, which is round(5.1) = 5 out of 255.
        if (minOverlayAlphaFraction > 0 && accentColor != Color.TRANSPARENT) {
          backgroundColor =
                  ColorMath.compositeColors(
                          ColorMath.withAlpha(accentColor, ACCENT_OPACITY), backgroundColor);
        }

        backgroundColor = ColorMath.withAlpha(backgroundColor, alpha);
      }
    }

    return backgroundColor;
  }
}
