/*
 * Wraps the search-navigation layout, whose RelativeLayout root is the only view it exposes; no
 * child ids are looked up. bind just checks the root for null and casts it, so it has no
 * missing-id error path.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

public final class FragmentSearchNavigationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FragmentSearchNavigationBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchNavigationBinding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException with message rootView
        // even when a caller ignores the @NonNull annotation. Without it, the cast below would let
        // null through and the binding would hold a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout fails this cast with ClassCastException.
        return new FragmentSearchNavigationBinding((RelativeLayout) rootView);
    }
}
