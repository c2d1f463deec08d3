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
    public static final float spacingLarge = 16;
    public static final float spacingBottom = 16;
    public static final float cornerRadius = 12;
    public static final float spacingXxs = 2;
    public static final float spacingXs = 4;
    public static final float spacingSm = 8;
    public static final float spacingMd = 12;
    public static final float spacingLg = 16;
    public static final float spacingXl = 24;
    public static final float contentPadding = 16;
    public static final float innerPadding = 12;
    public static final float topSpacing = 16;
    public static final float bottomSpacing = 8;
    public static final float textPadding = 12;
    public static final float cardPadding = 16;
    public static final float itemSpacing = 8;
    public static final float spacing = 8;
}
