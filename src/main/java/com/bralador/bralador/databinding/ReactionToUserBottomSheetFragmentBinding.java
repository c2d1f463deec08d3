/*
 * Gives typed access to the views of the reaction-to-user bottom sheet layout: a FrameLayout root
 * holding a close image, a line, a reaction container, a recycler view, four text views and an
 * included progress bar layout. The inflate overloads create the tree and pass its root to bind,
 * which may also be called on an existing tree. bind resolves every view by ID in a fixed order
 * and wraps the included progress bar in a nested binding as soon as it is found. It throws a
 * NullPointerException naming the first missing ID, so a returned binding has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ReactionToUserBottomSheetFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView rtuIvClose;

    @NonNull
    public final View rtuLine;

    @NonNull
    public final LinearLayout rtuLlReactionContainer;

    /**
     * Held as a binding of its own rather than as the bare included view.
     */
    @NonNull
    public final MainProgressBarBinding rtuProgressBar;

    @NonNull
    public final RecyclerView rtuRv;

    @NonNull
    public final TextView rtuTvBeenThere;

    @NonNull
    public final TextView rtuTvBulb;

    @NonNull
    public final TextView rtuTvCount;

    @NonNull
    public final TextView rtuTvHeart;

    private ReactionToUserBottomSheetFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView rtuIvClose, @NonNull View rtuLine, @NonNull LinearLayout rtuLlReactionContainer,
            @NonNull MainProgressBarBinding rtuProgressBar, @NonNull RecyclerView rtuRv,
            @NonNull TextView rtuTvBeenThere, @NonNull TextView rtuTvBulb, @NonNull TextView rtuTvCount,
            @NonNull TextView rtuTvHeart) {
        this.rootView = rootView;
        this.rtuIvClose = rtuIvClose;
        this.rtuLine = rtuLine;
        this.rtuLlReactionContainer = rtuLlReactionContainer;
        this.rtuProgressBar = rtuProgressBar;
        this.rtuRv = rtuRv;
        this.rtuTvBeenThere = rtuTvBeenThere;
        this.rtuTvBulb = rtuTvBulb;
        this.rtuTvCount = rtuTvCount;
        this.rtuTvHeart = rtuTvHeart;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReactionToUserBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReactionToUserBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attaching happens only through addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.reaction_to_user_bottom_sheet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReactionToUserBottomSheetFragmentBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the code after the labelled block can name whichever
        // view was missing.
        int id;
        missingId: {
            id = R.id.rtu_iv_close;
            ImageView rtuIvClose = ViewBindings.findChildViewById(rootView, id);
            if (rtuIvClose == null) {
                break missingId;
            }

            id = R.id.rtu_line;
            // Typed as plain View, so any widget class with this ID is accepted.
            View rtuLine = ViewBindings.findChildViewById(rootView, id);
            if (rtuLine == null) {
                break missingId;
            }

            id = R.id.rtu_ll_reaction_container;
            LinearLayout rtuLlReactionContainer = ViewBindings.findChildViewById(rootView, id);
            if (rtuLlReactionContainer == null) {
                break missingId;
            }

            id = R.id.rtuProgressBar;
            // The include is found as a plain View and then bound by MainProgressBarBinding.bind
            // before the recycler view is looked up.
            View rtuProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (rtuProgressBar == null) {
                break missingId;
            }
            MainProgressBarBinding binding_rtuProgressBar = MainProgressBarBinding.bind(rtuProgressBar);

            id = R.id.rtu_rv;
            RecyclerView rtuRv = ViewBindings.findChildViewById(rootView, id);
            if (rtuRv == null) {
                break missingId;
            }

            id = R.id.rtu_tv_been_there;
            TextView rtuTvBeenThere = ViewBindings.findChildViewById(rootView, id);
            if (rtuTvBeenThere == null) {
                break missingId;
            }

            id = R.id.rtu_tv_bulb;
            TextView rtuTvBulb = ViewBindings.findChildViewById(rootView, id);
            if (rtuTvBulb == null) {
                break missingId;
            }

            id = R.id.rtu_tv_count;
            TextView rtuTvCount = ViewBindings.findChildViewById(rootView, id);
            if (rtuTvCount == null) {
                break missingId;
            }

            id = R.id.rtu_tv_heart;
            TextView rtuTvHeart = ViewBindings.findChildViewById(rootView, id);
            if (rtuTvHeart == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast requires a FrameLayout root.
            return new ReactionToUserBottomSheetFragmentBinding((FrameLayout) rootView, rtuIvClose, rtuLine,
                    rtuLlReactionContainer, binding_rtuProgressBar, rtuRv, rtuTvBeenThere, rtuTvBulb, rtuTvCount,
                    rtuTvHeart);
        }
        // Example: with rtu_rv absent, the first four lookups and the progress bar binding
        // succeed, id is left at R.id.rtu_rv, and its resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
