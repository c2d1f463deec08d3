/*
 * Re-exports the small, medium and large spacing values from Dimens as constants of this class.
 */
package app.ui.dimens;

public abstract class SpacingDimens {
    public static final float spacingSmall = Dimens.spacingSmall;
    public static final float spacingMedium = Dimens.spacingMedium;
    public static final float spacingLarge = Dimens.spacingLarge;
}
