/*
 * Binds the account-exists layout, whose root is a LinearLayout, to five typed child fields: a
 * RelativeLayout, an ImageView, two TextViews and a CustomLoginButton. inflate builds the
 * hierarchy and hands it to bind, which looks the children up by id and constructs the binding
 * only when every one is present.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.CustomLoginButton;

/**
 * Instances are immutable and come only from bind, reached either directly or through inflate.
 */
public final class FragmentAccountExistsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailAlreadyUsed;

  @NonNull
  public final RelativeLayout layoutLogo;

  /**
   * The view under the loginButton id must be a CustomLoginButton, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CustomLoginButton loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  private FragmentAccountExistsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailAlreadyUsed, @NonNull RelativeLayout layoutLogo,
      @NonNull CustomLoginButton loginButton, @NonNull ImageView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.emailAlreadyUsed = emailAlreadyUsed;
    this.layoutLogo = layoutLogo;
    this.loginButton = loginButton;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountExistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountExistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached; with
    // attachToParent true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_exists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountExistsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Ids are checked in the order emailAlreadyUsed, layout_logo, loginButton, logo, title, and
    // only the first absent one is reported. Each lookup searches the views below rootView, not
    // only its direct children.
    missingId: {
      id = R.id.emailAlreadyUsed;
      TextView emailAlreadyUsed = ViewBindings.findChildViewById(rootView, id);
      if (emailAlreadyUsed == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      RelativeLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.loginButton;
      CustomLoginButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new FragmentAccountExistsBinding((LinearLayout) rootView, emailAlreadyUsed, layoutLogo,
          loginButton, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
