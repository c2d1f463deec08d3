/*
 * Binds the country selection layout, which exposes only its root ConstraintLayout; bind checks
 * for null and wraps the view, with no child lookups that could fail.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

public final class ActivityCountrySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCountrySelectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrySelectionBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is rootView, since no
    // id lookup would otherwise catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new ActivityCountrySelectionBinding((ConstraintLayout) rootView);
  }
}
