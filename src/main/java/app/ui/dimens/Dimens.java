package app.ui.dimens;

/**
 * The app's spacing, padding and corner constants (missing from the first commit; values chosen here).
 * Plain float constants with no unit attached; readers decide the unit.
 */
public abstract class Dimens {
    public static final float paddingHorizontal = 16;
    public static final float paddingVertical = 12;
    public static final float spacingSmall = 4;
    public static final float spacingMedium = 8;
    public static final float spacingBottom = 16;
    public static final float cornerRadius = 12;
}
