package com.bralador.bralador.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Stands in for the app's grouped faces view (no source in the tree).
 * Only layouts and their bindings name it, so it is a plain FrameLayout with the platform behaviour.
 */
public class GroupedFacesView extends FrameLayout {
    public GroupedFacesView(Context context) {
        super(context);
    }

    public GroupedFacesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupedFacesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
