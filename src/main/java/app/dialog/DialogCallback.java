/*
 * Receives dialog outcomes; the text and link callbacks by default only reject a null argument.
 */
package app.dialog;

import app.deeplink.BaseParcelable;

public interface DialogCallback {
    void onResult(BaseParcelable parcelable);
    void onConfirm();
    void onCancel();
    default void onTextEntered(String text) {
        text.getClass();
    }
    default void onLinkClicked(String link) {
        link.getClass();
    }
}
