/*
 * Binds the loader_layout views to fields through the usual inflate-then-bind path. bind does one
 * id lookup per child, in the order container, progress bar, then text. A lookup that returns null
 * stops the sequence and raises a NullPointerException carrying the resource name of that id.
 * Nothing is shared beyond the references stored at construction.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.BraladorProgressBar;

/**
 * Binding for loader_layout: a RelativeLayout root holding a container, a BraladorProgressBar and a
 * text view, all required.
 */
public final class LoaderLayoutBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout loaderContainer;

    @NonNull
    public final BraladorProgressBar progressBar;

    @NonNull
    public final TextView tvLoaderText;

    private LoaderLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout loaderContainer, @NonNull BraladorProgressBar progressBar,
            @NonNull TextView tvLoaderText) {
        this.rootView = rootView;
        this.loaderContainer = loaderContainer;
        this.progressBar = progressBar;
        this.tvLoaderText = tvLoaderText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no layout params are built for the root from its XML attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params; attachment is decided by the flag
        // below, which needs a non-null parent when true.
        View root = inflater.inflate(R.layout.loader_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoaderLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is assigned before each lookup so that the code after the labelled block can name
            // the view that was absent.
            id = R.id.loaderContainer;
            LinearLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (loaderContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // A view with this id whose class is not BraladorProgressBar throws ClassCastException
            // here, not the missing-view exception.
            BraladorProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvLoaderText;
            TextView tvLoaderText = ViewBindings.findChildViewById(rootView, id);
            if (tvLoaderText == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The root must be a RelativeLayout, or
            // this cast throws.
            return new LoaderLayoutBinding((RelativeLayout) rootView, loaderContainer, progressBar,
                    tvLoaderText);
        }
        // For example, a layout without tvLoaderText leaves id at R.id.tvLoaderText, and that
        // resource name becomes the end of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
