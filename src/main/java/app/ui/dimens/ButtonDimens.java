/*
 * Declares a button height constant of 24; units are not stated.
 */
package app.ui.dimens;

public abstract class ButtonDimens {
    public static final float buttonHeight = 24;
}
