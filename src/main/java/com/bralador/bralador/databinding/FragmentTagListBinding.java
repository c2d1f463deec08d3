/*
 * Binds the tag-list layout, a LinearLayout root whose one required child, list_container, is
 * exposed as a LayoutListBinding. inflate builds the tree and calls bind. bind finds that child,
 * wraps it with LayoutListBinding.bind and returns the binding, or throws NullPointerException
 * naming list_container if it is absent.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentTagListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Stores the nested binding built from the list_container view; the raw view is not kept as a
     * field.
     */
    @NonNull
    public final LayoutListBinding listContainer;

    private FragmentTagListBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutListBinding listContainer) {
        this.rootView = rootView;
        this.listContainer = listContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTagListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTagListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The false flag keeps root as the layout's own
        // LinearLayout, so the cast in bind holds.
        View root = inflater.inflate(R.layout.fragment_tag_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTagListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list_container;
            View listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }
            LayoutListBinding binding_listContainer = LayoutListBinding.bind(listContainer);

            // A root of any other type fails the LinearLayout cast with ClassCastException.
            return new FragmentTagListBinding((LinearLayout) rootView, binding_listContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
