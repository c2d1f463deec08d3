/*
 * Gives typed access to the recommendations-bar layout's RecyclerView, plain View and title
 * TextView under a ConstraintLayout root. Both inflate overloads end in bind, which looks each
 * child up by id under the given root and returns a binding only if all three exist. Otherwise it
 * throws NullPointerException naming the first missing id. Fields are final and set once, so a
 * binding keeps the same views for its whole lifetime.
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

public final class FragmentRecommendationsBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView frbRv;

    @NonNull
    public final View frbSectionColor;

    @NonNull
    public final TextView frbTitle;

    private FragmentRecommendationsBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView frbRv, @NonNull View frbSectionColor,
            @NonNull TextView frbTitle) {
        this.rootView = rootView;
        this.frbRv = frbRv;
        this.frbSectionColor = frbSectionColor;
        this.frbTitle = frbTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendationsBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendationsBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params. Attaching is forced to
        // false so the call returns the layout's own root, which bind needs, rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_recommendations_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendationsBarBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the id just
        // tried, so the message below names it. When several children are absent, only the first
        // in this order is reported.
        missingId: {
            id = R.id.frbRv;
            RecyclerView frbRv = ViewBindings.findChildViewById(rootView, id);
            if (frbRv == null) {
                break missingId;
            }

            id = R.id.frbSectionColor;
            View frbSectionColor = ViewBindings.findChildViewById(rootView, id);
            if (frbSectionColor == null) {
                break missingId;
            }

            id = R.id.frbTitle;
            TextView frbTitle = ViewBindings.findChildViewById(rootView, id);
            if (frbTitle == null) {
                break missingId;
            }

            return new FragmentRecommendationsBarBinding((ConstraintLayout) rootView, frbRv,
                    frbSectionColor, frbTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
