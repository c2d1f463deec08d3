package com.bralador.bralador.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ProgressBar;

/**
 * Stands in for the app's progress bar (no source in the tree).
 * Only layouts and their bindings name it, so it is a plain ProgressBar with the platform behaviour.
 */
public class BraladorProgressBar extends ProgressBar {
    public BraladorProgressBar(Context context) {
        super(context);
    }

    public BraladorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BraladorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
