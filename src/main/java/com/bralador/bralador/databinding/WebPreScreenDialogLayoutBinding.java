/*
 * Gives typed access to the web_pre_screen_dialog_layout resource. inflate builds the tree from
 * that layout and passes its root to bind. bind searches for eight child views by id, one after
 * another, and stops at the first missing one by throwing a NullPointerException with its resource
 * name. The ConstraintLayout root is stored twice, as rootView behind getRoot and as the public
 * wpsPreScreenLayout, so both references always point at the same object.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * Holds the views of web_pre_screen_dialog_layout. Nine views are exposed but only eight are
 * looked up, because wpsPreScreenLayout is the root.
 */
public final class WebPreScreenDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView wpsBody;

  @NonNull
  public final ImageView wpsCloseBtn;

  /**
   * Declared as a plain View, so a widget of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View wpsLine;

  @NonNull
  public final AppCompatButton wpsNextBtn;

  /**
   * Set from the root rather than searched for, so it never causes a missing-view error.
   */
  @NonNull
  public final ConstraintLayout wpsPreScreenLayout;

  @NonNull
  public final CardView wpsShape;

  @NonNull
  public final LinearLayout wpsShield;

  @NonNull
  public final TextView wpsTitle;

  @NonNull
  public final TextView wpsTvPrivacy;

  private WebPreScreenDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView wpsBody,
      @NonNull ImageView wpsCloseBtn, @NonNull View wpsLine, @NonNull AppCompatButton wpsNextBtn,
      @NonNull ConstraintLayout wpsPreScreenLayout, @NonNull CardView wpsShape,
      @NonNull LinearLayout wpsShield, @NonNull TextView wpsTitle, @NonNull TextView wpsTvPrivacy) {
    this.rootView = rootView;
    this.wpsBody = wpsBody;
    this.wpsCloseBtn = wpsCloseBtn;
    this.wpsLine = wpsLine;
    this.wpsNextBtn = wpsNextBtn;
    this.wpsPreScreenLayout = wpsPreScreenLayout;
    this.wpsShape = wpsShape;
    this.wpsShield = wpsShield;
    this.wpsTitle = wpsTitle;
    this.wpsTvPrivacy = wpsTvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPreScreenDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater makes no layout params from the root's layout_ attributes,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPreScreenDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the inflated root itself, which is what bind needs.
    // The optional addView then attaches it, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.web_pre_screen_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPreScreenDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // findChildViewById searches below rootView, not rootView itself, which is why the root's own
    // id is never looked up in this block.
    missingId: {
      id = R.id.wpsBody;
      TextView wpsBody = ViewBindings.findChildViewById(rootView, id);
      if (wpsBody == null) {
        break missingId;
      }

      id = R.id.wpsCloseBtn;
      ImageView wpsCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (wpsCloseBtn == null) {
        break missingId;
      }

      id = R.id.wpsLine;
      View wpsLine = ViewBindings.findChildViewById(rootView, id);
      if (wpsLine == null) {
        break missingId;
      }

      id = R.id.wpsNextBtn;
      AppCompatButton wpsNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (wpsNextBtn == null) {
        break missingId;
      }

      // The pre-screen layout is the root view itself
      ConstraintLayout wpsPreScreenLayout = (ConstraintLayout) rootView;

      id = R.id.wpsShape;
      CardView wpsShape = ViewBindings.findChildViewById(rootView, id);
      if (wpsShape == null) {
        break missingId;
      }

      id = R.id.wpsShield;
      LinearLayout wpsShield = ViewBindings.findChildViewById(rootView, id);
      if (wpsShield == null) {
        break missingId;
      }

      id = R.id.wpsTitle;
      TextView wpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (wpsTitle == null) {
        break missingId;
      }

      id = R.id.wpsTvPrivacy;
      TextView wpsTvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (wpsTvPrivacy == null) {
        break missingId;
      }

      // rootView is cast again for the private field. wpsPreScreenLayout already came from the
      // same cast, so a root that is not a ConstraintLayout fails at that earlier cast, after the
      // first four lookups have succeeded.
      return new WebPreScreenDialogLayoutBinding((ConstraintLayout) rootView, wpsBody, wpsCloseBtn,
          wpsLine, wpsNextBtn, wpsPreScreenLayout, wpsShape, wpsShield, wpsTitle, wpsTvPrivacy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
