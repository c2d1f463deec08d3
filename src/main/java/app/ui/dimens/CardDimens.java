/*
 * Declares a card corner radius constant of 72; units are not stated.
 */
package app.ui.dimens;

public abstract class CardDimens {
    public static final float cardRadius = 72;
}
