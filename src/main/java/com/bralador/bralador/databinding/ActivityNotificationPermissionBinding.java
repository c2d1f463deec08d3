/*
 * Holds typed references to the views of the activity_notification_permission layout, so callers
 * reach each one without searching by id. Both inflate forms build the view tree and pass its root
 * to bind. bind looks up all ten required children in a fixed order and builds the instance only
 * if every one is found; otherwise it throws, naming the first missing id. The root must be a
 * ConstraintLayout, because bind casts it, and getRoot returns that same view.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityNotificationPermissionBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the only private field, reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton anpBtAllow;

  @NonNull
  public final ImageView anpIv;

  @NonNull
  public final NestedScrollView anpNestedScroll;

  @NonNull
  public final TextView anpTvExplanation;

  @NonNull
  public final TextView anpTvSkip;

  @NonNull
  public final TextView anpTvSubTitle;

  @NonNull
  public final TextView anpTvTitle;

  @NonNull
  public final TextView anpTvWhy1;

  @NonNull
  public final TextView anpTvWhy2;

  @NonNull
  public final TextView anpTvWhy3;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private ActivityNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton anpBtAllow, @NonNull ImageView anpIv,
      @NonNull NestedScrollView anpNestedScroll, @NonNull TextView anpTvExplanation,
      @NonNull TextView anpTvSkip, @NonNull TextView anpTvSubTitle, @NonNull TextView anpTvTitle,
      @NonNull TextView anpTvWhy1, @NonNull TextView anpTvWhy2, @NonNull TextView anpTvWhy3) {
    this.rootView = rootView;
    this.anpBtAllow = anpBtAllow;
    this.anpIv = anpIv;
    this.anpNestedScroll = anpNestedScroll;
    this.anpTvExplanation = anpTvExplanation;
    this.anpTvSkip = anpTvSkip;
    this.anpTvSubTitle = anpTvSubTitle;
    this.anpTvTitle = anpTvTitle;
    this.anpTvWhy1 = anpTvWhy1;
    this.anpTvWhy2 = anpTvWhy2;
    this.anpTvWhy3 = anpTvWhy3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is what bind needs, while a non-null parent still supplies layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_notification_permission, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run in this order, so the first absent view decides the message: if both anp_iv and
    // anp_tv_skip are missing, the break happens at anp_iv and only that id is reported.
    missingId: {
      id = R.id.anp_bt_allow;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view carries the id.
      AppCompatButton anpBtAllow = ViewBindings.findChildViewById(rootView, id);
      if (anpBtAllow == null) {
        break missingId;
      }

      id = R.id.anp_iv;
      ImageView anpIv = ViewBindings.findChildViewById(rootView, id);
      if (anpIv == null) {
        break missingId;
      }

      id = R.id.anp_nested_scroll;
      NestedScrollView anpNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (anpNestedScroll == null) {
        break missingId;
      }

      id = R.id.anp_tv_explanation;
      TextView anpTvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (anpTvExplanation == null) {
        break missingId;
      }

      id = R.id.anp_tv_skip;
      TextView anpTvSkip = ViewBindings.findChildViewById(rootView, id);
      if (anpTvSkip == null) {
        break missingId;
      }

      id = R.id.anp_tv_sub_title;
      TextView anpTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (anpTvSubTitle == null) {
        break missingId;
      }

      id = R.id.anp_tv_title;
      TextView anpTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (anpTvTitle == null) {
        break missingId;
      }

      id = R.id.anp_tv_why_1;
      TextView anpTvWhy1 = ViewBindings.findChildViewById(rootView, id);
      if (anpTvWhy1 == null) {
        break missingId;
      }

      id = R.id.anp_tv_why_2;
      TextView anpTvWhy2 = ViewBindings.findChildViewById(rootView, id);
      if (anpTvWhy2 == null) {
        break missingId;
      }

      id = R.id.anp_tv_why_3;
      TextView anpTvWhy3 = ViewBindings.findChildViewById(rootView, id);
      if (anpTvWhy3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityNotificationPermissionBinding((ConstraintLayout) rootView, anpBtAllow,
          anpIv, anpNestedScroll, anpTvExplanation, anpTvSkip, anpTvSubTitle, anpTvTitle, anpTvWhy1,
          anpTvWhy2, anpTvWhy3);
    }
    // Turns the numeric id into its full package:type/entry resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
