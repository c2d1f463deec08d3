/*
 * Connects the activity_became_helper layout to typed fields for an app bar, a button, a
 * LottieAnimationView, two text views and an included toolbar. inflate produces the tree, and bind
 * checks each child by id in turn. bind returns a holder of all of them or throws a
 * NullPointerException with the name of the first id that was absent. The toolbar child becomes a
 * nested ToolbarMainScreenBinding, so its inner views are reached through abhToolbar rather than
 * through this class.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.bralador.bralador.R;

public final class ActivityBecameHelperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout abhAppBarToolbar;

    @NonNull
    public final AppCompatButton abhBtContinue;

    @NonNull
    public final LottieAnimationView abhLottie;

    @NonNull
    public final TextView abhMessage;

    @NonNull
    public final TextView abhTitle;

    /**
     * Holds a binding for the included toolbar rather than its root view; the nested binding is
     * built in bind from the view found under abh_toolbar.
     */
    @NonNull
    public final ToolbarMainScreenBinding abhToolbar;

    private ActivityBecameHelperBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout abhAppBarToolbar, @NonNull AppCompatButton abhBtContinue,
            @NonNull LottieAnimationView abhLottie, @NonNull TextView abhMessage,
            @NonNull TextView abhTitle, @NonNull ToolbarMainScreenBinding abhToolbar) {
        this.rootView = rootView;
        this.abhAppBarToolbar = abhAppBarToolbar;
        this.abhBtContinue = abhBtContinue;
        this.abhLottie = abhLottie;
        this.abhMessage = abhMessage;
        this.abhTitle = abhTitle;
        this.abhToolbar = abhToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBecameHelperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBecameHelperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is returned unattached because attachToRoot is false; it is added to
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_became_helper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBecameHelperBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each id is stored before its lookup, so if this app bar is missing, the message
            // names abh_app_bar_toolbar even when later views are missing too.
            id = R.id.abh_app_bar_toolbar;
            AppBarLayout abhAppBarToolbar = ViewBindings.findChildViewById(rootView, id);
            if (abhAppBarToolbar == null) {
                break missingId;
            }

            id = R.id.abh_bt_continue;
            AppCompatButton abhBtContinue = ViewBindings.findChildViewById(rootView, id);
            if (abhBtContinue == null) {
                break missingId;
            }

            id = R.id.abh_lottie;
            LottieAnimationView abhLottie = ViewBindings.findChildViewById(rootView, id);
            if (abhLottie == null) {
                break missingId;
            }

            id = R.id.abh_message;
            TextView abhMessage = ViewBindings.findChildViewById(rootView, id);
            if (abhMessage == null) {
                break missingId;
            }

            id = R.id.abh_title;
            TextView abhTitle = ViewBindings.findChildViewById(rootView, id);
            if (abhTitle == null) {
                break missingId;
            }

            id = R.id.abh_toolbar;
            View abhToolbar = ViewBindings.findChildViewById(rootView, id);
            if (abhToolbar == null) {
                break missingId;
            }
            // Only the included view's presence is checked here; finding its inner views is left
            // to ToolbarMainScreenBinding.bind.
            ToolbarMainScreenBinding binding_abhToolbar = ToolbarMainScreenBinding.bind(abhToolbar);

            // Succeeds only if the layout's root is a ConstraintLayout, as the cast requires.
            return new ActivityBecameHelperBinding((ConstraintLayout) rootView, abhAppBarToolbar,
                    abhBtContinue, abhLottie, abhMessage, abhTitle, binding_abhToolbar);
        }
        // The break carries the failed id here, where it is turned into a resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
