package com.github.razir.progressbutton;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * Stand-in for com.github.razir.progressbutton (DrawableButtonExtensions' showProgress/hideProgress),
 * published on JitPack only and not served here. Java cannot declare Kotlin extension functions, so
 * callers pass the button as the first argument. showProgress swaps the button's text for a spinning
 * circle in progressColorRes; hideProgress removes the circle and sets the new text.
 */
public final class ProgressButtons {

    /** What showProgress's setup block may change. 0 keeps the button's text colour. */
    public static final class ProgressParams {
        private int progressColorRes;

        public int getProgressColorRes() {
            return progressColorRes;
        }

        public void setProgressColorRes(int progressColorRes) {
            this.progressColorRes = progressColorRes;
        }
    }

    public interface Setup {
        void apply(ProgressParams params);
    }

    private ProgressButtons() {
    }

    public static void showProgress(TextView button, Setup setup) {
        ProgressParams params = new ProgressParams();
        if (setup != null) setup.apply(params);
        CircularProgressDrawable progress = new CircularProgressDrawable(button.getContext());
        progress.setStyle(CircularProgressDrawable.DEFAULT);
        int color = params.progressColorRes != 0
                ? ContextCompat.getColor(button.getContext(), params.progressColorRes)
                : button.getCurrentTextColor();
        progress.setColorSchemeColors(color);
        int size = (int) (button.getTextSize() * 1.5f);
        progress.setBounds(0, 0, size, size);
        progress.setCallback(new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                button.invalidate();
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        });
        button.setText("");
        button.setCompoundDrawables(progress, null, null, null);
        progress.start();
    }

    public static void hideProgress(TextView button, CharSequence newText) {
        Drawable start = button.getCompoundDrawables()[0];
        if (start instanceof CircularProgressDrawable) {
            ((CircularProgressDrawable) start).stop();
            button.setCompoundDrawables(null, null, null, null);
        }
        button.setText(newText);
    }
}
