/*
 * Gives typed access to the six views of the progress animation layout, whose root is a
 * LinearLayout. The inflate overloads build the tree from the layout resource and hand its root to
 * bind, which can also be called on a tree inflated elsewhere. bind looks up each view by ID in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. Otherwise it
 * passes them all to the private constructor, so no field of a returned binding is null.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ProgressAnimationViewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvPavProgressContainer;

    @NonNull
    public final FrameLayout flPavContainer;

    @NonNull
    public final ImageView ivPavCircle;

    @NonNull
    public final TextView tvPavPercent;

    /**
     * Both pav views are typed as plain View, so bind accepts any widget class under these IDs
     * without a cast failure.
     */
    @NonNull
    public final View viewPavDynamic;

    @NonNull
    public final View viewPavStatic;

    private ProgressAnimationViewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvPavProgressContainer, @NonNull FrameLayout flPavContainer,
            @NonNull ImageView ivPavCircle, @NonNull TextView tvPavPercent, @NonNull View viewPavDynamic,
            @NonNull View viewPavStatic) {
        this.rootView = rootView;
        this.cvPavProgressContainer = cvPavProgressContainer;
        this.flPavContainer = flPavContainer;
        this.ivPavCircle = ivPavCircle;
        this.tvPavPercent = tvPavPercent;
        this.viewPavDynamic = viewPavDynamic;
        this.viewPavStatic = viewPavStatic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressAnimationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent and leaves it detached; callers add getRoot() to a
        // hierarchy themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressAnimationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout parameters but never attached by the inflater;
        // the addView below does that, and needs parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.progress_animation_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressAnimationViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order; the first one that comes back null breaks out with id
            // still set to its resource ID, which the message after the block reports.
            id = R.id.cv_pav_progress_container;
            CardView cvPavProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvPavProgressContainer == null) {
                break missingId;
            }

            id = R.id.fl_pav_container;
            FrameLayout flPavContainer = ViewBindings.findChildViewById(rootView, id);
            if (flPavContainer == null) {
                break missingId;
            }

            id = R.id.iv_pav_circle;
            ImageView ivPavCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivPavCircle == null) {
                break missingId;
            }

            id = R.id.tv_pav_percent;
            TextView tvPavPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPavPercent == null) {
                break missingId;
            }

            id = R.id.view_pav_dynamic;
            View viewPavDynamic = ViewBindings.findChildViewById(rootView, id);
            if (viewPavDynamic == null) {
                break missingId;
            }

            id = R.id.view_pav_static;
            View viewPavStatic = ViewBindings.findChildViewById(rootView, id);
            if (viewPavStatic == null) {
                break missingId;
            }

            // The root must be a LinearLayout here, or the cast throws ClassCastException after
            // all six lookups have succeeded.
            return new ProgressAnimationViewLayoutBinding((LinearLayout) rootView, cvPavProgressContainer,
                    flPavContainer, ivPavCircle, tvPavPercent, viewPavDynamic, viewPavStatic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
