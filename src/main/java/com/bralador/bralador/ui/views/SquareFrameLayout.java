package com.bralador.bralador.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Stands in for the app's square frame layout (no source in the tree).
 * Only layouts and their bindings name it, so it is a plain FrameLayout with the platform behaviour.
 */
public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
