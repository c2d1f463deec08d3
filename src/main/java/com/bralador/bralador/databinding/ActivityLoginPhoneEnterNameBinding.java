/*
 * Binds the nickname-entry layout in the same way: inflate builds the tree, bind resolves four
 * children by ID, and the private constructor stores them. The root here is a ConstraintLayout.
 * getRoot returns that type, so callers need no cast.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.OnBoardingErrorView;

public final class ActivityLoginPhoneEnterNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OnBoardingErrorView alpErrorView;

  @NonNull
  public final TextInputEditText etAlpNickName;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView tvAlpError;

  /**
   * Reached only through bind after all four lookups succeeded.
   */
  private ActivityLoginPhoneEnterNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull OnBoardingErrorView alpErrorView, @NonNull TextInputEditText etAlpNickName,
      @NonNull Button signUpButton, @NonNull TextView tvAlpError) {
    this.rootView = rootView;
    this.alpErrorView = alpErrorView;
    this.etAlpNickName = etAlpNickName;
    this.signUpButton = signUpButton;
    this.tvAlpError = tvAlpError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneEnterNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneEnterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView rather than by the inflater, so with true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login_phone_enter_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneEnterNameBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. If both the error view and the button are missing, the
    // exception names the error view, because the block stops at the first failure.
    missingId: {
      id = R.id.alp_error_view;
      OnBoardingErrorView alpErrorView = ViewBindings.findChildViewById(rootView, id);
      if (alpErrorView == null) {
        break missingId;
      }

      id = R.id.et_alp_nick_name;
      TextInputEditText etAlpNickName = ViewBindings.findChildViewById(rootView, id);
      if (etAlpNickName == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.tv_alp_error;
      TextView tvAlpError = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpError == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout's root is a
      // different type.
      return new ActivityLoginPhoneEnterNameBinding((ConstraintLayout) rootView, alpErrorView,
          etAlpNickName, signUpButton, tvAlpError);
    }
    // Reached only by a break, so id still holds the failing lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
