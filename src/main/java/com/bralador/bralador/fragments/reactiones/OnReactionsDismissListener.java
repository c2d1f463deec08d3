/*
 * Callback fired when a reactions view is dismissed, with no arguments.
 */
package com.bralador.bralador.fragments.reactiones;

public interface OnReactionsDismissListener {
    void onReactionsDismissed();
}
