/*
 * Binds the search-autocomplete layout, whose only required child is a FrameLayout with id
 * SearchFrame inside a RelativeLayout root. inflate passes the inflated root to bind. bind returns
 * the binding when that child is found and otherwise throws NullPointerException naming the id.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentSearchAutoCompleteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout SearchFrame;

    private FragmentSearchAutoCompleteBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout SearchFrame) {
        this.rootView = rootView;
        this.SearchFrame = SearchFrame;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_auto_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchAutoCompleteBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the labeled block has just one break. On the error path, id can
        // therefore only hold SearchFrame.
        missingId: {
            id = R.id.SearchFrame;
            FrameLayout SearchFrame = ViewBindings.findChildViewById(rootView, id);
            if (SearchFrame == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; the child lookup above does not
            // check the root's type.
            return new FragmentSearchAutoCompleteBinding((RelativeLayout) rootView, SearchFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
