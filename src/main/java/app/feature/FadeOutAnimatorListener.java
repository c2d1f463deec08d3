/*
 * Animator listener that hides its view when an animation stops. Kinds 0, 1 and 2 set the view
 * GONE when the animation ends. Kind 3 sets it INVISIBLE on cancel. Every other pairing of kind
 * and event only defers to the adapter.
 */
package app.feature;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeOutAnimatorListener extends AnimatorListenerAdapter {

    public final int kind;
    public final View view;

    public FadeOutAnimatorListener(View targetView, int kind) {

        this.kind = kind;

        this.view = targetView;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        View view;
        int i = this.kind;
        switch (i) {
            case 3:
                animation.getClass();
                // The adapter call runs first and the view change follows. Kind 3 does nothing
                // extra when an animation ends.
                super.onAnimationCancel(animation);
                view = this.view;
                // INVISIBLE, so the view keeps its layout space.
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                // Kinds 0 to 2 change nothing on cancel; their view work happens only in
                // onAnimationEnd.
                super.onAnimationCancel(animation);
                break;
        }
        return;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        View view;
        int i = this.kind;
        switch (i) {
            case 0:
                // For these three kinds, any animation that reaches its end hides the view with
                // GONE, which also gives up its layout space.
                animation.getClass();
                view = this.view;
                // Alpha is reset afterwards so that a later VISIBLE shows the view
                // fully opaque.
                view.setVisibility(View.GONE);
                view.setAlpha(1.0f);
                break;
            case 1:
                animation.getClass();
                view = this.view;
                view.setVisibility(View.GONE);
                view.setAlpha(1.0f);
                break;
            case 2:
                animation.getClass();
                view = this.view;
                view.setVisibility(View.GONE);
                view.setAlpha(1.0f);
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
        return;
    }
}
