/*
 * Connects the activity_achieved_goal_update layout to ten typed view fields. inflate creates the
 * tree and hands the root to bind. bind resolves each child by id in a fixed order and builds the
 * holder through the private constructor only when every lookup succeeds. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing id. Callers
 * take getRoot for the screen content and reach each widget through the public final fields.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityAchievedGoalUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView aaguCloseBtn;

    @NonNull
    public final EditText aaguDescriptionEt;

    @NonNull
    public final AppCompatButton aaguDoneBtn;

    @NonNull
    public final ConstraintLayout aaguEditTextContainer;

    @NonNull
    public final TextView aaguGoalName;

    @NonNull
    public final ProgressBar aaguProgressBar;

    @NonNull
    public final TextView aaguSaveTv;

    @NonNull
    public final ConstraintLayout aaguSuccessContainer;

    @NonNull
    public final ImageButton aaguSuccessImage;

    @NonNull
    public final TextView aaguTitleTv;

    /**
     * Private so that instances come only from bind, which passes a non-null view for every
     * parameter.
     */
    private ActivityAchievedGoalUpdateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView aaguCloseBtn, @NonNull EditText aaguDescriptionEt,
            @NonNull AppCompatButton aaguDoneBtn,
            @NonNull ConstraintLayout aaguEditTextContainer, @NonNull TextView aaguGoalName,
            @NonNull ProgressBar aaguProgressBar, @NonNull TextView aaguSaveTv,
            @NonNull ConstraintLayout aaguSuccessContainer,
            @NonNull ImageButton aaguSuccessImage, @NonNull TextView aaguTitleTv) {
        this.rootView = rootView;
        this.aaguCloseBtn = aaguCloseBtn;
        this.aaguDescriptionEt = aaguDescriptionEt;
        this.aaguDoneBtn = aaguDoneBtn;
        this.aaguEditTextContainer = aaguEditTextContainer;
        this.aaguGoalName = aaguGoalName;
        this.aaguProgressBar = aaguProgressBar;
        this.aaguSaveTv = aaguSaveTv;
        this.aaguSuccessContainer = aaguSuccessContainer;
        this.aaguSuccessImage = aaguSuccessImage;
        this.aaguTitleTv = aaguTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAchievedGoalUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, giving a root that the caller
        // places itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAchievedGoalUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false returns the layout root itself and lets parent
        // supply its layout params; addView then attaches it only when asked.
        View root = inflater.inflate(R.layout.activity_achieved_goal_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAchievedGoalUpdateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in the same order as the fields, and id is updated before each one so
            // that the break below leaves it holding the id of the view that was not found.
            id = R.id.aaguCloseBtn;
            ImageView aaguCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (aaguCloseBtn == null) {
                break missingId;
            }

            id = R.id.aaguDescriptionEt;
            EditText aaguDescriptionEt = ViewBindings.findChildViewById(rootView, id);
            if (aaguDescriptionEt == null) {
                break missingId;
            }

            id = R.id.aaguDoneBtn;
            // The generic result is cast to the declared type on assignment, so a view with this
            // id but another class fails with ClassCastException instead of reaching the
            // missing-id path.
            AppCompatButton aaguDoneBtn = ViewBindings.findChildViewById(rootView, id);
            if (aaguDoneBtn == null) {
                break missingId;
            }

            id = R.id.aaguEditTextContainer;
            ConstraintLayout aaguEditTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (aaguEditTextContainer == null) {
                break missingId;
            }

            id = R.id.aaguGoalName;
            TextView aaguGoalName = ViewBindings.findChildViewById(rootView, id);
            if (aaguGoalName == null) {
                break missingId;
            }

            id = R.id.aaguProgressBar;
            ProgressBar aaguProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (aaguProgressBar == null) {
                break missingId;
            }

            id = R.id.aaguSaveTv;
            TextView aaguSaveTv = ViewBindings.findChildViewById(rootView, id);
            if (aaguSaveTv == null) {
                break missingId;
            }

            id = R.id.aaguSuccessContainer;
            ConstraintLayout aaguSuccessContainer = ViewBindings.findChildViewById(rootView, id);
            if (aaguSuccessContainer == null) {
                break missingId;
            }

            id = R.id.aaguSuccessImage;
            ImageButton aaguSuccessImage = ViewBindings.findChildViewById(rootView, id);
            if (aaguSuccessImage == null) {
                break missingId;
            }

            id = R.id.aaguTitleTv;
            TextView aaguTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (aaguTitleTv == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout for this cast to succeed; the views found
            // above are passed in field order.
            return new ActivityAchievedGoalUpdateBinding((ConstraintLayout) rootView, aaguCloseBtn,
                    aaguDescriptionEt, aaguDoneBtn, aaguEditTextContainer, aaguGoalName,
                    aaguProgressBar, aaguSaveTv, aaguSuccessContainer, aaguSuccessImage,
                    aaguTitleTv);
        }
        // Only reached by break. For example, if aaguGoalName is the first absent view, id equals
        // R.id.aaguGoalName and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
