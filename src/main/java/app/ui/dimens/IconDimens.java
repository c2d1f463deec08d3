/*
 * Declares an icon size constant of 10; units are not stated.
 */
package app.ui.dimens;

public abstract class IconDimens {
    public static final float iconSize = 10;
}
