/*
 * Wraps the main_progress_bar layout, whose root LinearLayout is also exposed as fcProgressBar.
 * Inflation goes through bind, which performs no id lookups.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

public final class MainProgressBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the root itself, not a child: getRoot and this field return the same view.
     */
    @NonNull
    public final LinearLayout fcProgressBar;

    private MainProgressBarBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout fcProgressBar) {
        this.rootView = rootView;
        this.fcProgressBar = fcProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for the root's layout params; addView below runs only when the flag
        // is true, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.main_progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainProgressBarBinding bind(@NonNull View rootView) {
        // This null check takes the place of the id lookups other bindings do. A root that is not
        // a LinearLayout fails with ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout fcProgressBar = (LinearLayout) rootView;

        return new MainProgressBarBinding((LinearLayout) rootView, fcProgressBar);
    }
}
