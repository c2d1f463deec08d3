/*
 * Two distinct shared instances, TOP and BOTTOM, adding no fields to SingleStringPayload.
 */
package app.goals.ui;

public final class PlaceholderUiData extends SingleStringPayload {

    public static final PlaceholderUiData TOP = new PlaceholderUiData();
    public static final PlaceholderUiData BOTTOM = new PlaceholderUiData();
}
