package com.bralador.bralador.ui.views.viewutils;

import android.view.View;

public interface ViewUtils {

    /**
     * Check given number and return view visibility depending on it
     *
     * @param number The number to check
     * @return View.VISIBLE if number > 0 , View.GONE otherwise
     */
    default int visibility(int number) {
        // Zero and negative numbers give GONE, which also frees the layout space, unlike
        // INVISIBLE.
        return number > 0 ? View.VISIBLE : View.GONE;
    }
}
