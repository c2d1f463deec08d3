/*
 * Binds on_boarding_error_view, which has two buttons, two plain views, a close image, a button
 * container and two title texts under a ConstraintLayout root. Inflating and binding follow the
 * same path as the other bindings here: inflate without attaching, optionally add to the parent,
 * then bind. bind resolves eight IDs in order and throws a NullPointerException with the resource
 * name of the first one that is absent. The instance is built only when all eight are present.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class OnBoardingErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btErrorEmailLogin;

  @NonNull
  public final Button btErrorPhoneLogin;

  /**
   * errorBorderLine and errorLeftBorder are typed only as View, so methods of any subclass need a
   * cast.
   */
  @NonNull
  public final View errorBorderLine;

  @NonNull
  public final View errorLeftBorder;

  @NonNull
  public final ImageView ivErrorClose;

  @NonNull
  public final LinearLayout llErrorButtonsContainer;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvErrorTitle2;

  private OnBoardingErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btErrorEmailLogin, @NonNull Button btErrorPhoneLogin,
      @NonNull View errorBorderLine, @NonNull View errorLeftBorder, @NonNull ImageView ivErrorClose,
      @NonNull LinearLayout llErrorButtonsContainer, @NonNull TextView tvErrorTitle,
      @NonNull TextView tvErrorTitle2) {
    this.rootView = rootView;
    this.btErrorEmailLogin = btErrorEmailLogin;
    this.btErrorPhoneLogin = btErrorPhoneLogin;
    this.errorBorderLine = errorBorderLine;
    this.errorLeftBorder = errorLeftBorder;
    this.ivErrorClose = ivErrorClose;
    this.llErrorButtonsContainer = llErrorButtonsContainer;
    this.tvErrorTitle = tvErrorTitle;
    this.tvErrorTitle2 = tvErrorTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params without
    // adding it yet.
    View root = inflater.inflate(R.layout.on_boarding_error_view, parent, false);
    // A null parent with attachToParent set to true fails at the addView call below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingErrorViewBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in field order. For example, if bt_error_phone_login is missing, the first
    // lookup succeeds, the second breaks with id equal to R.id.bt_error_phone_login, and the other
    // six are skipped.
    missingId: {
      // The constant must match the ID exactly as spelled in the layout; renaming it there means
      // changing it here as well.
      id = R.id.bt_error_emailLogin;
      Button btErrorEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (btErrorEmailLogin == null) {
        break missingId;
      }

      id = R.id.bt_error_phone_login;
      Button btErrorPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btErrorPhoneLogin == null) {
        break missingId;
      }

      id = R.id.error_border_line;
      View errorBorderLine = ViewBindings.findChildViewById(rootView, id);
      if (errorBorderLine == null) {
        break missingId;
      }

      id = R.id.error_left_border;
      View errorLeftBorder = ViewBindings.findChildViewById(rootView, id);
      if (errorLeftBorder == null) {
        break missingId;
      }

      id = R.id.iv_error_close;
      ImageView ivErrorClose = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorClose == null) {
        break missingId;
      }

      id = R.id.ll_error_buttons_container;
      LinearLayout llErrorButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llErrorButtonsContainer == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_title2;
      TextView tvErrorTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle2 == null) {
        break missingId;
      }

      // The root is cast only after all eight views are found, so a wrong root type surfaces here
      // as ClassCastException and not as a missing ID.
      return new OnBoardingErrorViewBinding((ConstraintLayout) rootView, btErrorEmailLogin,
          btErrorPhoneLogin, errorBorderLine, errorLeftBorder, ivErrorClose, llErrorButtonsContainer,
          tvErrorTitle, tvErrorTitle2);
    }
    // The message carries the full resource name of the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
