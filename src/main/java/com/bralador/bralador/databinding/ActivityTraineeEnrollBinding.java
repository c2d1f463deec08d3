/*
 * View binding for activity_trainee_enroll, whose whole layout is one FrameLayout. inflate builds
 * the view and hands it to bind, which checks only the root's id before wrapping it.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

/**
 * Holds the views of activity_trainee_enroll: its root is the fragment container.
 */
public final class ActivityTraineeEnrollBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flFragmentContainer;

    private ActivityTraineeEnrollBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The root is the container, so both fields point at one view.
        this.flFragmentContainer = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTraineeEnrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTraineeEnrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so the binding always wraps the
        // layout's own view, never the parent.
        View root = inflater.inflate(R.layout.activity_trainee_enroll, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTraineeEnrollBinding bind(@NonNull View rootView) {
        // There are no child views to find, so checking the root's id is the whole check. The
        // error names the expected id.
        if (rootView.getId() != R.id.fl_fragment_container) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.fl_fragment_container)));
        }
        return new ActivityTraineeEnrollBinding((FrameLayout) rootView);
    }
}
