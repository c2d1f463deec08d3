/*
 * Binds the live_session_fragment layout: a ConstraintLayout root containing a RecyclerView, a
 * plain View and a TextView, all required. Either inflate overload ends in bind, which finds the
 * three children by id and builds the binding. If a child is absent, bind instead throws a
 * NullPointerException naming the first id it did not find. An instance only stores references and
 * adds no behaviour of its own.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class LiveSessionFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView lsfRecycleView;

    /**
     * Typed as plain View, so bind accepts a view of any class under this id.
     */
    @NonNull
    public final View lsfSectionColor;

    @NonNull
    public final TextView lsfSessionTitleTv;

    private LiveSessionFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView lsfRecycleView, @NonNull View lsfSectionColor,
            @NonNull TextView lsfSessionTitleTv) {
        this.rootView = rootView;
        this.lsfRecycleView = lsfRecycleView;
        this.lsfSectionColor = lsfSectionColor;
        this.lsfSessionTitleTv = lsfSessionTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveSessionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so the caller decides where the root goes and
        // supplies its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveSessionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params here; attaching happens below,
        // and only if the flag is set.
        View root = inflater.inflate(R.layout.live_session_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveSessionFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are missing. For example,
            // with both the list and the title absent, the message names lsfRecycleView.
            id = R.id.lsfRecycleView;
            RecyclerView lsfRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (lsfRecycleView == null) {
                break missingId;
            }

            id = R.id.lsfSectionColor;
            View lsfSectionColor = ViewBindings.findChildViewById(rootView, id);
            if (lsfSectionColor == null) {
                break missingId;
            }

            id = R.id.lsfSessionTitleTv;
            TextView lsfSessionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (lsfSessionTitleTv == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout. Any other root class throws
            // ClassCastException here, after all three children were found.
            return new LiveSessionFragmentBinding((ConstraintLayout) rootView, lsfRecycleView,
                    lsfSectionColor, lsfSessionTitleTv);
        }
        // id still holds the value assigned just before the failed lookup, so its resource name
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
