/*
 * Gives typed access to a ConstraintLayout-rooted screen holding a toolbar, a search view, a
 * recycler view and an overlay progress frame. The inflate overloads create the tree and call
 * bind, which can also bind an existing tree. bind finds the four views by ID in order and throws
 * a NullPointerException naming the first missing ID. Otherwise it builds a binding whose fields
 * are all non-null.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class SelectCollegeFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout scfOverlayProgressView;

    @NonNull
    public final RecyclerView scfRecyclerView;

    /**
     * This is the AppCompat SearchView class, so a platform android.widget.SearchView under this
     * ID would fail the assignment in bind with ClassCastException.
     */
    @NonNull
    public final SearchView scfSearchView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar scfToolbar;

    private SelectCollegeFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout scfOverlayProgressView, @NonNull RecyclerView scfRecyclerView,
            @NonNull SearchView scfSearchView, @NonNull Toolbar scfToolbar) {
        this.rootView = rootView;
        this.scfOverlayProgressView = scfOverlayProgressView;
        this.scfRecyclerView = scfRecyclerView;
        this.scfSearchView = scfSearchView;
        this.scfToolbar = scfToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectCollegeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectCollegeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching waits for addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.select_college_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectCollegeFragmentLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID here first, so a break leaves the missing view's ID for the
        // error message.
        int id;
        missingId: {
            id = R.id.scfOverlayProgressView;
            FrameLayout scfOverlayProgressView = ViewBindings.findChildViewById(rootView, id);
            if (scfOverlayProgressView == null) {
                break missingId;
            }

            id = R.id.scfRecyclerView;
            RecyclerView scfRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (scfRecyclerView == null) {
                break missingId;
            }

            id = R.id.scfSearchView;
            SearchView scfSearchView = ViewBindings.findChildViewById(rootView, id);
            if (scfSearchView == null) {
                break missingId;
            }

            id = R.id.scfToolbar;
            Toolbar scfToolbar = ViewBindings.findChildViewById(rootView, id);
            if (scfToolbar == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast needs a ConstraintLayout root.
            return new SelectCollegeFragmentLayoutBinding((ConstraintLayout) rootView, scfOverlayProgressView,
                    scfRecyclerView, scfSearchView, scfToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
