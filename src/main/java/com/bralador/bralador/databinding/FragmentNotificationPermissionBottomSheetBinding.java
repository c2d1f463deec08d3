/*
 * Holds typed references to the views of the notification-permission bottom sheet layout, so
 * callers need no findViewById calls of their own. Either inflate overload builds the layout and
 * passes its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * six required children by id in a fixed order and only then builds the holder, whose fields are
 * final. If any child is absent, bind throws a NullPointerException naming that id, so a layout
 * edit that drops or renames a view fails at bind time rather than at first use.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentNotificationPermissionBottomSheetBinding implements ViewBinding {
  /**
   * The layout's root, typed as LinearLayout because bind casts it; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton fnpBtAllow;

  @NonNull
  public final ImageView fnpIv;

  @NonNull
  public final LinearLayout fnpLlBodyContainer;

  @NonNull
  public final TextView fnpTvExplanation;

  @NonNull
  public final TextView fnpTvLater;

  @NonNull
  public final TextView fnpTvTitle;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentNotificationPermissionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton fnpBtAllow, @NonNull ImageView fnpIv,
      @NonNull LinearLayout fnpLlBodyContainer, @NonNull TextView fnpTvExplanation,
      @NonNull TextView fnpTvLater, @NonNull TextView fnpTvTitle) {
    this.rootView = rootView;
    this.fnpBtAllow = fnpBtAllow;
    this.fnpIv = fnpIv;
    this.fnpLlBodyContainer = fnpLlBodyContainer;
    this.fnpTvExplanation = fnpTvExplanation;
    this.fnpTvLater = fnpTvLater;
    this.fnpTvTitle = fnpTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationPermissionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationPermissionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here;
    // attaching is left to the addView below, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_notification_permission_bottom_sheet, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationPermissionBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.fnp_bt_allow;
      AppCompatButton fnpBtAllow = ViewBindings.findChildViewById(rootView, id);
      if (fnpBtAllow == null) {
        break missingId;
      }

      id = R.id.fnp_iv;
      ImageView fnpIv = ViewBindings.findChildViewById(rootView, id);
      if (fnpIv == null) {
        break missingId;
      }

      id = R.id.fnp_ll_body_container;
      LinearLayout fnpLlBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (fnpLlBodyContainer == null) {
        break missingId;
      }

      id = R.id.fnp_tv_explanation;
      TextView fnpTvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (fnpTvExplanation == null) {
        break missingId;
      }

      id = R.id.fnp_tv_later;
      TextView fnpTvLater = ViewBindings.findChildViewById(rootView, id);
      if (fnpTvLater == null) {
        break missingId;
      }

      id = R.id.fnp_tv_title;
      TextView fnpTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fnpTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentNotificationPermissionBottomSheetBinding((LinearLayout) rootView,
          fnpBtAllow, fnpIv, fnpLlBodyContainer, fnpTvExplanation, fnpTvLater, fnpTvTitle);
    }
    // Reached only through a break, so id holds the first id in lookup order that was not found;
    // for example, if fnp_bt_allow is found but fnp_iv is not, the message names fnp_iv and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
