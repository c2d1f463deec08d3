/*
 * Gives typed access to a report dialog layout whose RelativeLayout root holds five text views.
 * The inflate overloads create the tree and call bind, which can also bind an existing tree. bind
 * resolves the text views by ID in order and throws a NullPointerException naming the first
 * missing one; otherwise every field of the result is non-null.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ReportMessageDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as getRoot(), since bind fills it from the root view rather than
     * from a lookup.
     */
    @NonNull
    public final RelativeLayout mainFrame;

    @NonNull
    public final TextView tvIrrelevant;

    @NonNull
    public final TextView tvOffensive;

    @NonNull
    public final TextView tvOkButton;

    @NonNull
    public final TextView tvSpam;

    @NonNull
    public final TextView tvTitle;

    private ReportMessageDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout mainFrame, @NonNull TextView tvIrrelevant,
            @NonNull TextView tvOffensive, @NonNull TextView tvOkButton, @NonNull TextView tvSpam,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.mainFrame = mainFrame;
        this.tvIrrelevant = tvIrrelevant;
        this.tvOffensive = tvOffensive;
        this.tvOkButton = tvOkButton;
        this.tvSpam = tvSpam;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment, so the caller adds getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.report_message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportMessageDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself serves as mainFrame, so it cannot be missing; a root that is not a
            // RelativeLayout throws ClassCastException here, before any lookup.
            RelativeLayout mainFrame = (RelativeLayout) rootView;

            id = R.id.tvIrrelevant;
            TextView tvIrrelevant = ViewBindings.findChildViewById(rootView, id);
            if (tvIrrelevant == null) {
                break missingId;
            }

            id = R.id.tvOffensive;
            TextView tvOffensive = ViewBindings.findChildViewById(rootView, id);
            if (tvOffensive == null) {
                break missingId;
            }

            id = R.id.tvOkButton;
            TextView tvOkButton = ViewBindings.findChildViewById(rootView, id);
            if (tvOkButton == null) {
                break missingId;
            }

            id = R.id.tvSpam;
            TextView tvSpam = ViewBindings.findChildViewById(rootView, id);
            if (tvSpam == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ReportMessageDialogBinding((RelativeLayout) rootView, mainFrame, tvIrrelevant,
                    tvOffensive, tvOkButton, tvSpam, tvTitle);
        }
        // Example: if tvSpam is absent, the three earlier lookups succeed, id stays at
        // R.id.tvSpam, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
