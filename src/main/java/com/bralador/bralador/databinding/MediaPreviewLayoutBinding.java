/*
 * Wraps the media_preview_layout layout, whose root is the app's MediaPreview view, and exposes it
 * only through getRoot. Both inflate overloads create the view and pass it to bind.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.MediaPreview;

public final class MediaPreviewLayoutBinding implements ViewBinding {
    /**
     * Typed as MediaPreview so callers can use that class's own methods without casting.
     */
    @NonNull
    private final MediaPreview rootView;

    private MediaPreviewLayoutBinding(@NonNull MediaPreview rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MediaPreview getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params for the root without attaching it; attaching needs the
        // flag and a non-null parent.
        View root = inflater.inflate(R.layout.media_preview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaPreviewLayoutBinding bind(@NonNull View rootView) {
        // The only check before the cast, since this binding looks up no children.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root of the layout is not a MediaPreview.
        return new MediaPreviewLayoutBinding((MediaPreview) rootView);
    }
}
