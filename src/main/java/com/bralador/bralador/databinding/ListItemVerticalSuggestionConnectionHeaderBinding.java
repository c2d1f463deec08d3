/*
 * Wraps the list_item_vertical_suggestion_connection_header layout, whose root is a single
 * TextView, for use through the ViewBinding interface. inflate creates the view and bind wraps it
 * without any child lookup.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

public final class ListItemVerticalSuggestionConnectionHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * The same object as the root: bind assigns the root TextView to this field.
     */
    @NonNull
    public final TextView titleTv;

    private ListItemVerticalSuggestionConnectionHeaderBinding(@NonNull TextView rootView,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemVerticalSuggestionConnectionHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemVerticalSuggestionConnectionHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the root take layout params from its XML. Attaching is left to
        // the flag, which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.list_item_vertical_suggestion_connection_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemVerticalSuggestionConnectionHeaderBinding bind(@NonNull View rootView) {
        // There is no id lookup here that would fail first, so this check is the only guard on the
        // input. A root that is not a TextView then fails with ClassCastException at the casts
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView titleTv = (TextView) rootView;

        return new ListItemVerticalSuggestionConnectionHeaderBinding((TextView) rootView, titleTv);
    }
}
