/*
 * Animates an expanding text view between two heights. Each frame interpolates a height, caps the
 * inner text at that height minus heightOffset, fades the text toward full opacity, and sets the
 * content view's layout height. The run length comes from the expanding view's animationDuration.
 */
package com.bralador.bralador.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

public final class ExpandAnimation extends Animation {

    public final ExpandableTextView expandingView;
    public final ExpandableTextView contentView;
    public final int startHeight;
    public final int targetHeight;

    /**
     * Tells the animation system that the view's bounds change on every frame.
     */
    @Override
    public final boolean willChangeBounds() {
        return true;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // This is a linear blend of the two heights: from 100 to 300 at time 0.5, it gives 0.5 *
        // 200 + 100 = 200.
        int tempHeight = (int)(interpolatedTime * (float)(this.targetHeight - this.startHeight) + (float)this.startHeight);
        ExpandableTextView expanding = this.expandingView;
        int maxHeight = tempHeight - expanding.heightOffset;
        TextView textView = expanding.textView;
        textView.setMaxHeight(maxHeight);
        // The fade is skipped when contentAlpha is already 1. Otherwise alpha runs from
        // contentAlpha at time 0 to 1 at time 1; a contentAlpha of 0.3 at time 0.5 gives 0.5 * 0.7
        // + 0.3 = 0.65.
        if (Float.compare(expanding.contentAlpha, 1.0F) != 0) {
            TextView fadingView = expanding.textView;
            float alpha = expanding.contentAlpha;
            fadingView.setAlpha(interpolatedTime * (1.0F - alpha) + alpha);
        }

        View content = this.contentView;
        ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
        layoutParams.height = tempHeight;
        content.requestLayout();
    }

    public ExpandAnimation(ExpandableTextView expandingView, ExpandableTextView contentView, int startHeight, int targetHeight) {
        super();
        this.expandingView = expandingView;
        this.contentView = contentView;
        this.startHeight = startHeight;
        this.targetHeight = targetHeight;
        this.setDuration((long)expandingView.animationDuration);
    }

}
