package com.chahinem.pageindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for com.chahinem:pageindicator's PageIndicator (published on JitPack only, not served here).
 * Only a layout and its binding name it, so it is a plain View that shows nothing.
 */
public class PageIndicator extends View {
    public PageIndicator(Context context) {
        super(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
