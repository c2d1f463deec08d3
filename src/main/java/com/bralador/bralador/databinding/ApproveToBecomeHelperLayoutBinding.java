/*
 * Binds the approve_to_become_helper_layout tree, which has no child fields, so the object only
 * carries its ConstraintLayout root for getRoot.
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

public final class ApproveToBecomeHelperLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ApproveToBecomeHelperLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApproveToBecomeHelperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApproveToBecomeHelperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.approve_to_become_helper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApproveToBecomeHelperLayoutBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, so a null root is caught explicitly and fails with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new ApproveToBecomeHelperLayoutBinding((ConstraintLayout) rootView);
  }
}
