/*
 * Binds a LinearLayout screen holding a back button and a reset button. Both are found by id in
 * bind, which every inflate call ends in.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentResetFacebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button rstBtBack;

  @NonNull
  public final Button rstBtReset;

  /**
   * Private, so instances exist only after bind has confirmed both buttons are present.
   */
  private FragmentResetFacebookBinding(@NonNull LinearLayout rootView, @NonNull Button rstBtBack,
      @NonNull Button rstBtReset) {
    this.rootView = rootView;
    this.rstBtBack = rstBtBack;
    this.rstBtReset = rstBtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Adding the view to it happens in the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reset_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetFacebookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides what the error reports: if neither button exists, rst_bt_back is
      // named.
      id = R.id.rst_bt_back;
      Button rstBtBack = ViewBindings.findChildViewById(rootView, id);
      if (rstBtBack == null) {
        break missingId;
      }

      id = R.id.rst_bt_reset;
      Button rstBtReset = ViewBindings.findChildViewById(rootView, id);
      if (rstBtReset == null) {
        break missingId;
      }

      return new FragmentResetFacebookBinding((LinearLayout) rootView, rstBtBack, rstBtReset);
    }
    // Builds the message from the resource name of the failed id and then throws, so bind never
    // returns a partially filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
