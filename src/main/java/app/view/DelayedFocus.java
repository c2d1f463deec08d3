package app.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted with a delay to focus a view and show the soft keyboard for it (callers pass kind 2).
 */
public final class DelayedFocus implements Runnable {
    public final View view;
    public final int kind;

    public DelayedFocus(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.requestFocus();
        ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
