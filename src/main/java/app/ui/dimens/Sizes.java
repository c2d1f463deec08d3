package app.ui.dimens;

/**
 * The app's Compose sizes (missing from the first commit; values chosen here), plain floats read as dp.
 */
public abstract class Sizes {
    public static final float avatar = 48;
    public static final float minTouchTarget = 48;
}
