/*
 * Binds the social-feed layout: a title TextView and a Lottie animation view under a
 * ConstraintLayout root. bind reuses the root itself as fsfLayout rather than searching for it,
 * then looks up the two children by id. The first child that is missing stops binding with a
 * NullPointerException naming it. inflate passes the freshly inflated root to bind.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bralador.bralador.R;

public final class FragmentSocialFeedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the root returned by getRoot, since bind assigns the cast root here, so a
     * change made through one shows on the other.
     */
    @NonNull
    public final ConstraintLayout fsfLayout;

    @NonNull
    public final TextView fsfTitle;

    @NonNull
    public final LottieAnimationView fucMilestone4AnimationView;

    private FragmentSocialFeedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout fsfLayout, @NonNull TextView fsfTitle,
            @NonNull LottieAnimationView fucMilestone4AnimationView) {
        this.rootView = rootView;
        this.fsfLayout = fsfLayout;
        this.fsfTitle = fsfTitle;
        this.fucMilestone4AnimationView = fucMilestone4AnimationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSocialFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSocialFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_social_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSocialFeedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken from rootView instead of a lookup, so no null check or id is involved. The
            // cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout fsfLayout = (ConstraintLayout) rootView;

            id = R.id.fsfTitle;
            TextView fsfTitle = ViewBindings.findChildViewById(rootView, id);
            if (fsfTitle == null) {
                break missingId;
            }

            id = R.id.fucMilestone4AnimationView;
            // LottieAnimationView comes from the Lottie library; the view under this id must be of
            // that type for the assignment to succeed.
            LottieAnimationView fucMilestone4AnimationView = ViewBindings.findChildViewById(rootView, id);
            if (fucMilestone4AnimationView == null) {
                break missingId;
            }

            return new FragmentSocialFeedBinding((ConstraintLayout) rootView, fsfLayout, fsfTitle,
                    fucMilestone4AnimationView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
