/*
 * Gives typed access to the views of the profile user section layout, including an included
 * loyalty badge layout held as its own nested binding. The inflate overloads create the view tree
 * and pass its root to bind, and bind can also be called on a tree that already exists. bind
 * resolves each child by ID in a fixed order and stops at the first absent one with a
 * NullPointerException naming that ID. Otherwise it builds a binding whose fields are all
 * non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bralador.bralador.R;

public final class ProfileUserSectionLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fpCampaignIdentifierTv;

    @NonNull
    public final ImageView fpFlaggedUserImage;

    @NonNull
    public final FrameLayout fpImageContainer;

    @NonNull
    public final CircularProgressBar fpImageStrokeView;

    @NonNull
    public final TextView fpJoinedTimeTv;

    @NonNull
    public final LoyaltyBadgeLayoutBinding fpLoyaltyBadge;

    @NonNull
    public final ImageView fpProfileImage;

    @NonNull
    public final LinearLayout fpUserDetailsLayout;

    @NonNull
    public final TextView fpUserNickName;

    /**
     * Private, so bind is the only way to create an instance; every argument has already passed a
     * null check or, for the root, a cast.
     */
    private ProfileUserSectionLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView fpCampaignIdentifierTv, @NonNull ImageView fpFlaggedUserImage,
            @NonNull FrameLayout fpImageContainer, @NonNull CircularProgressBar fpImageStrokeView,
            @NonNull TextView fpJoinedTimeTv, @NonNull LoyaltyBadgeLayoutBinding fpLoyaltyBadge,
            @NonNull ImageView fpProfileImage, @NonNull LinearLayout fpUserDetailsLayout,
            @NonNull TextView fpUserNickName) {
        this.rootView = rootView;
        this.fpCampaignIdentifierTv = fpCampaignIdentifierTv;
        this.fpFlaggedUserImage = fpFlaggedUserImage;
        this.fpImageContainer = fpImageContainer;
        this.fpImageStrokeView = fpImageStrokeView;
        this.fpJoinedTimeTv = fpJoinedTimeTv;
        this.fpLoyaltyBadge = fpLoyaltyBadge;
        this.fpProfileImage = fpProfileImage;
        this.fpUserDetailsLayout = fpUserDetailsLayout;
        this.fpUserNickName = fpUserNickName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileUserSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout parameters
        // from a container; the caller must place getRoot() into a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileUserSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root's layout attributes be resolved against it, while
        // attaching is left to the explicit addView below; attachToParent true therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.profile_user_section_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileUserSectionLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break out of the labelled block it still holds the ID
        // of the view that was missing.
        int id;
        missingId: {
            id = R.id.fpCampaignIdentifierTv;
            // findChildViewById searches the root's descendants and returns null when no view has
            // the ID; the result is assigned to the declared widget type, so a view of another
            // class with this ID throws ClassCastException instead.
            TextView fpCampaignIdentifierTv = ViewBindings.findChildViewById(rootView, id);
            if (fpCampaignIdentifierTv == null) {
                break missingId;
            }

            id = R.id.fpFlaggedUserImage;
            ImageView fpFlaggedUserImage = ViewBindings.findChildViewById(rootView, id);
            if (fpFlaggedUserImage == null) {
                break missingId;
            }

            id = R.id.fpImageContainer;
            FrameLayout fpImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (fpImageContainer == null) {
                break missingId;
            }

            id = R.id.fpImageStrokeView;
            CircularProgressBar fpImageStrokeView = ViewBindings.findChildViewById(rootView, id);
            if (fpImageStrokeView == null) {
                break missingId;
            }

            id = R.id.fpJoinedTimeTv;
            TextView fpJoinedTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (fpJoinedTimeTv == null) {
                break missingId;
            }

            id = R.id.fpLoyaltyBadge;
            // The included badge is found as a plain View and wrapped in its own binding right
            // away, before the remaining lookups run.
            View fpLoyaltyBadge = ViewBindings.findChildViewById(rootView, id);
            if (fpLoyaltyBadge == null) {
                break missingId;
            }
            LoyaltyBadgeLayoutBinding binding_fpLoyaltyBadge = LoyaltyBadgeLayoutBinding.bind(fpLoyaltyBadge);

            id = R.id.fpProfileImage;
            ImageView fpProfileImage = ViewBindings.findChildViewById(rootView, id);
            if (fpProfileImage == null) {
                break missingId;
            }

            id = R.id.fpUserDetailsLayout;
            LinearLayout fpUserDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (fpUserDetailsLayout == null) {
                break missingId;
            }

            id = R.id.fp_user_nick_name;
            TextView fpUserNickName = ViewBindings.findChildViewById(rootView, id);
            if (fpUserNickName == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast needs the passed root to be a
            // ConstraintLayout.
            return new ProfileUserSectionLayoutBinding((ConstraintLayout) rootView, fpCampaignIdentifierTv,
                    fpFlaggedUserImage, fpImageContainer, fpImageStrokeView, fpJoinedTimeTv, binding_fpLoyaltyBadge,
                    fpProfileImage, fpUserDetailsLayout, fpUserNickName);
        }
        // Example: if fpImageContainer is absent, the first two lookups succeed, id stays at
        // R.id.fpImageContainer, and getResourceName turns it into the package:type/name text
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
