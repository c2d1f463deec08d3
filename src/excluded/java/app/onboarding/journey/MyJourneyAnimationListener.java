/*
 * Drives a MyJourneyFragment animation through its loadRequested flag, and kind chooses one of two
 * behaviours. Kind 0 sets the flag at start, and at end it clears the flag and hides the content
 * root with GONE. Any other kind shows the content root with VISIBLE and sets the flag at start,
 * and at end it only clears the flag. So in both kinds the flag is true from start to end.
 */
package app.onboarding.journey;

import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge.MyJourneyFragment;

import app.handlers.ListItemBinding;
import app.util.ActivityOtherProfileBinding;

public final class MyJourneyAnimationListener implements Animation.AnimationListener {
    /**
     * 0 selects the hiding behaviour, and any other value selects the showing one.
     */
    public final int kind;
    public final MyJourneyFragment fragment;

    public MyJourneyAnimationListener(MyJourneyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private final void resetAnimation(Animation animation) {}

    private final void releaseAnimation(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                {
                    MyJourneyFragment journeyFragment = fragment;
                    journeyFragment.loadRequested = false;
                    ListItemBinding binding = journeyFragment.binding;
                    // The fragment's binding must be non-null when the animation ends, or this
                    // throws NullPointerException.
                    binding.getClass();
                    ((ConstraintLayout) ((ActivityOtherProfileBinding) binding.contentBinding).root).setVisibility(8);
                    return;
                }
            default:
                fragment.loadRequested = false;
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int kind = this.kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (kind) {
            case 0:
                fragment.loadRequested = true;
                return;
            default:
                {
                    MyJourneyFragment journeyFragment = fragment;
                    ListItemBinding binding = journeyFragment.binding;
                    binding.getClass();
                    ((ConstraintLayout) ((ActivityOtherProfileBinding) binding.contentBinding).root).setVisibility(0);
                    journeyFragment.loadRequested = true;
                    return;
                }
        }
    }
}
