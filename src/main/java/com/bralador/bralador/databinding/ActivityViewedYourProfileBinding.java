/*
 * Wraps the viewed-your-profile layout, whose only bound view is its LinearLayout root, so no
 * child IDs are looked up.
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

public final class ActivityViewedYourProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityViewedYourProfileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewedYourProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewedYourProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_viewed_your_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewedYourProfileBinding bind(@NonNull View rootView) {
    // With no children to look up, the null check and the LinearLayout cast are the only
    // validation. A root of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityViewedYourProfileBinding((LinearLayout) rootView);
  }
}
