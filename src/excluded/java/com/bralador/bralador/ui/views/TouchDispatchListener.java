/*
 * Touch listener with two behaviours, chosen by kind. Kind 0 treats the target as a FormField and
 * clears the touched EditText when a release lands on the right compound drawable of the field's
 * input. Any other kind feeds each ACTION_UP into a DoubleTapState, which keeps the last tap time
 * and a recentTap flag.
 */
package com.bralador.bralador.ui.views;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.focus.DoubleTapState;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                FormField formField = (FormField) target;
                int stableFlag = FormField.stableFlag;
                EditText editText = (EditText) view;
                EditText input = formField.editText;
                // Clear the text when the touch is released over the end drawable
                if (motionEvent.getAction() != 1 || input.getCompoundDrawables()[2] == null || motionEvent.getRawX() < ((float) (input.getRight() - input.getCompoundDrawables()[2].getBounds().width()))) {
                    return false;
                }
                editText.setText((CharSequence) "");
                return true;
            default:
                DoubleTapState doubleTapState = (DoubleTapState) target;
                // A gap above 300 ms, or a negative one, clears recentTap before onTap runs, so
                // onTap sees recentTap true only when this tap follows the last within 300 ms. For
                // example, two taps 200 ms apart leave it true.
                if (motionEvent.getAction() == 1) {
                    long elapsed = SystemClock.uptimeMillis() - doubleTapState.lastTapTime;
                    if (elapsed < 0 || elapsed > 300) {
                        doubleTapState.recentTap = false;
                    }
                    doubleTapState.onTap();
                    doubleTapState.recentTap = true;
                    doubleTapState.lastTapTime = SystemClock.uptimeMillis();
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
        }
    }
}
