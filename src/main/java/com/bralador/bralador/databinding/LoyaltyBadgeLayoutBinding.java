/*
 * Wraps the loyalty_badge_layout layout, whose whole content is one root TextView, with no child
 * fields. The inflate overloads and bind differ only in whether the view is created here or passed
 * in.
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

public final class LoyaltyBadgeLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Only stores the root; every instance is built through bind.
     */
    private LoyaltyBadgeLayoutBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoyaltyBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoyaltyBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, and attachment follows the flag, which
        // needs a non-null parent when true.
        View root = inflater.inflate(R.layout.loyalty_badge_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoyaltyBadgeLayoutBinding bind(@NonNull View rootView) {
        // With no child lookup, this null check is the only guard before the cast, which fails if
        // the root is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LoyaltyBadgeLayoutBinding((TextView) rootView);
    }
}
