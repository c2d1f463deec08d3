/*
 * Connects the activity_about_me_update layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id and either returns a holder of
 * the root and those views or throws, naming the first id it could not find. The input_container
 * child is exposed as a DynamicSizeInputFieldBinding built from that child rather than as a plain
 * view. All fields are final and set once in the private constructor, so a returned binding never
 * changes which views it refers to.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityAboutMeUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView aabmuBackBtn;

    @NonNull
    public final ProgressBar aabmuProgressBar;

    @NonNull
    public final TextView aabmuSaveTv;

    @NonNull
    public final TextView aabmuTitleTv;

    @NonNull
    public final DynamicSizeInputFieldBinding inputContainer;

    private ActivityAboutMeUpdateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView aabmuBackBtn, @NonNull ProgressBar aabmuProgressBar,
            @NonNull TextView aabmuSaveTv, @NonNull TextView aabmuTitleTv,
            @NonNull DynamicSizeInputFieldBinding inputContainer) {
        this.rootView = rootView;
        this.aabmuBackBtn = aabmuBackBtn;
        this.aabmuProgressBar = aabmuProgressBar;
        this.aabmuSaveTv = aabmuSaveTv;
        this.aabmuTitleTv = aabmuTitleTv;
        this.inputContainer = inputContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutMeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutMeUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root instead of
        // parent. Passing parent still lets the inflater build layout params for that root, and
        // attaching is then done separately with addView.
        View root = inflater.inflate(R.layout.activity_about_me_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutMeUpdateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is assigned before each lookup so a break leaves it on the view that failed. With
            // aabmuSaveTv absent, id is R.id.aabmuSaveTv at the break and the error names it, even
            // if aabmuTitleTv is absent as well.
            id = R.id.aabmuBackBtn;
            ImageView aabmuBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (aabmuBackBtn == null) {
                break missingId;
            }

            id = R.id.aabmuProgressBar;
            ProgressBar aabmuProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (aabmuProgressBar == null) {
                break missingId;
            }

            id = R.id.aabmuSaveTv;
            TextView aabmuSaveTv = ViewBindings.findChildViewById(rootView, id);
            if (aabmuSaveTv == null) {
                break missingId;
            }

            id = R.id.aabmuTitleTv;
            TextView aabmuTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (aabmuTitleTv == null) {
                break missingId;
            }

            id = R.id.input_container;
            View inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }
            // The field keeps a nested binding made from the found view, so widgets inside the
            // container are reached through inputContainer.
            DynamicSizeInputFieldBinding binding_inputContainer = DynamicSizeInputFieldBinding.bind(inputContainer);

            return new ActivityAboutMeUpdateBinding((ConstraintLayout) rootView, aabmuBackBtn,
                    aabmuProgressBar, aabmuSaveTv, aabmuTitleTv, binding_inputContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
