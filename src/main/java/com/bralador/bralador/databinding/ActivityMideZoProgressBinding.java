/*
 * Connects the activity_certified_helper_progress layout to ten typed fields, among them a
 * RecyclerView, a ProgressAnimationView and two included layouts. inflate creates the tree, and
 * bind resolves every child by id in field order. bind returns a holder only if all are found and
 * otherwise throws a NullPointerException naming the first missing id. The included progress bar
 * and toolbar are exposed as MainProgressBarBinding and ToolbarMainScreenBinding built from their
 * found views, so their inner widgets are reached through those nested bindings.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.ProgressAnimationView;

public final class ActivityMideZoProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout achAppBarToolbar;

    @NonNull
    public final Button achBtContinue;

    @NonNull
    public final CardView achCvProgressContainer;

    @NonNull
    public final LinearLayout achLlContainer;

    /**
     * A nested binding made in bind from the view found under ach_progress_bar, not that view
     * itself.
     */
    @NonNull
    public final MainProgressBarBinding achProgressBar;

    @NonNull
    public final ProgressAnimationView achProgressView;

    @NonNull
    public final RecyclerView achRv;

    @NonNull
    public final ToolbarMainScreenBinding achToolbar;

    @NonNull
    public final TextView achTvCompleted;

    @NonNull
    public final TextView achTvTitle;

    private ActivityMideZoProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout achAppBarToolbar, @NonNull Button achBtContinue,
            @NonNull CardView achCvProgressContainer, @NonNull LinearLayout achLlContainer,
            @NonNull MainProgressBarBinding achProgressBar,
            @NonNull ProgressAnimationView achProgressView, @NonNull RecyclerView achRv,
            @NonNull ToolbarMainScreenBinding achToolbar, @NonNull TextView achTvCompleted,
            @NonNull TextView achTvTitle) {
        this.rootView = rootView;
        this.achAppBarToolbar = achAppBarToolbar;
        this.achBtContinue = achBtContinue;
        this.achCvProgressContainer = achCvProgressContainer;
        this.achLlContainer = achLlContainer;
        this.achProgressBar = achProgressBar;
        this.achProgressView = achProgressView;
        this.achRv = achRv;
        this.achToolbar = achToolbar;
        this.achTvCompleted = achTvCompleted;
        this.achTvTitle = achTvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMideZoProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMideZoProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates activity_certified_helper_progress, so every id that bind looks up must exist
        // in that layout; attachToRoot is false, so the root comes back rather than parent.
        View root = inflater.inflate(R.layout.activity_certified_helper_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMideZoProgressBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is updated before every lookup. When one returns null, the break leaves id on
            // that view, so the error reports the first failure in this order even if several
            // views are missing.
            id = R.id.ach_app_bar_toolbar;
            AppBarLayout achAppBarToolbar = ViewBindings.findChildViewById(rootView, id);
            if (achAppBarToolbar == null) {
                break missingId;
            }

            id = R.id.ach_bt_continue;
            Button achBtContinue = ViewBindings.findChildViewById(rootView, id);
            if (achBtContinue == null) {
                break missingId;
            }

            id = R.id.ach_cv_progress_container;
            CardView achCvProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (achCvProgressContainer == null) {
                break missingId;
            }

            id = R.id.ach_ll_container;
            LinearLayout achLlContainer = ViewBindings.findChildViewById(rootView, id);
            if (achLlContainer == null) {
                break missingId;
            }

            id = R.id.ach_progress_bar;
            View achProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (achProgressBar == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups; if a later view such as
            // ach__rv is missing, this object is dropped and the exception is still thrown.
            MainProgressBarBinding binding_achProgressBar = MainProgressBarBinding.bind(achProgressBar);

            id = R.id.ach_progress_view;
            ProgressAnimationView achProgressView = ViewBindings.findChildViewById(rootView, id);
            if (achProgressView == null) {
                break missingId;
            }

            // The resource id is ach__rv with a double underscore, while the field drops the
            // underscores and is named achRv.
            id = R.id.ach__rv;
            RecyclerView achRv = ViewBindings.findChildViewById(rootView, id);
            if (achRv == null) {
                break missingId;
            }

            id = R.id.ach_toolbar;
            View achToolbar = ViewBindings.findChildViewById(rootView, id);
            if (achToolbar == null) {
                break missingId;
            }
            // As with the progress bar, only the included toolbar's presence is checked here
            // before it is handed to ToolbarMainScreenBinding.bind.
            ToolbarMainScreenBinding binding_achToolbar = ToolbarMainScreenBinding.bind(achToolbar);

            id = R.id.ach_tv_completed;
            TextView achTvCompleted = ViewBindings.findChildViewById(rootView, id);
            if (achTvCompleted == null) {
                break missingId;
            }

            id = R.id.ach_tv_title;
            TextView achTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (achTvTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for the cast; the nested bindings take the place
            // of their views in the field order.
            return new ActivityMideZoProgressBinding((ConstraintLayout) rootView,
                    achAppBarToolbar, achBtContinue, achCvProgressContainer, achLlContainer,
                    binding_achProgressBar, achProgressView, achRv, binding_achToolbar,
                    achTvCompleted, achTvTitle);
        }
        // Reached only through break. For example, with ach_ll_container absent after the first
        // three lookups succeed, id equals R.id.ach_ll_container and its resource name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
