/*
 * Connects the activity_big_profile_image layout, whose root is a LinearLayout, to its single
 * profileImage field, and throws with the resource name if that view is absent.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityBigProfileImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView profileImage;

    private ActivityBigProfileImageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView profileImage) {
        this.rootView = rootView;
        this.profileImage = profileImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBigProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBigProfileImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the LinearLayout root is returned, not parent; it is
        // attached with addView only when requested.
        View root = inflater.inflate(R.layout.activity_big_profile_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBigProfileImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // With one view there is one possible failure: if profileImage is absent, id still
            // holds R.id.profileImage at the break and the message names it.
            id = R.id.profileImage;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, matching the return type of
            // getRoot.
            return new ActivityBigProfileImageBinding((LinearLayout) rootView, profileImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
