/*
 * Binds the activity_feature_request layout, whose root is a CoordinatorLayout, to six typed child
 * views: an ImageView, an EditText, a FrameLayout, a ConstraintLayout and two TextViews. Both
 * inflate overloads create the tree and pass its root to bind. bind resolves each child by id in
 * field order and constructs the binding only when all six are found. Otherwise it throws an
 * exception carrying the first absent view's resource name.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityFeatureRequestBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that class; getRoot returns it with
   * that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView frBackBtn;

  @NonNull
  public final EditText frDescriptionEt;

  @NonNull
  public final FrameLayout frInvisibleFrame;

  /**
   * Being a ViewGroup changes nothing in bind: it is found by id like the leaf views, and no
   * nested binding wraps it.
   */
  @NonNull
  public final ConstraintLayout frRootDetailsView;

  @NonNull
  public final TextView frSaveTv;

  @NonNull
  public final TextView frTitleTv;

  /**
   * Only called from bind, so every argument is non-null.
   */
  private ActivityFeatureRequestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView frBackBtn, @NonNull EditText frDescriptionEt,
      @NonNull FrameLayout frInvisibleFrame, @NonNull ConstraintLayout frRootDetailsView,
      @NonNull TextView frSaveTv, @NonNull TextView frTitleTv) {
    this.rootView = rootView;
    this.frBackBtn = frBackBtn;
    this.frDescriptionEt = frDescriptionEt;
    this.frInvisibleFrame = frInvisibleFrame;
    this.frRootDetailsView = frRootDetailsView;
    this.frSaveTv = frSaveTv;
    this.frTitleTv = frTitleTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root itself, which is what bind expects; true
    // would hand back the parent.
    View root = inflater.inflate(R.layout.activity_feature_request, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureRequestBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message.
    int id;
    // Six lookups run in field order; each either assigns its local or leaves the block.
    missingId: {
      id = R.id.frBackBtn;
      ImageView frBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (frBackBtn == null) {
        break missingId;
      }

      id = R.id.frDescriptionEt;
      EditText frDescriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (frDescriptionEt == null) {
        break missingId;
      }

      id = R.id.frInvisibleFrame;
      FrameLayout frInvisibleFrame = ViewBindings.findChildViewById(rootView, id);
      if (frInvisibleFrame == null) {
        break missingId;
      }

      id = R.id.frRootDetailsView;
      // The search starts at rootView's children and covers their whole subtrees, so this view may
      // sit at any depth under the root.
      ConstraintLayout frRootDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (frRootDetailsView == null) {
        break missingId;
      }

      id = R.id.frSaveTv;
      TextView frSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (frSaveTv == null) {
        break missingId;
      }

      id = R.id.frTitleTv;
      TextView frTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (frTitleTv == null) {
        break missingId;
      }

      // Reached after six successful lookups; the cast demands a CoordinatorLayout root.
      return new ActivityFeatureRequestBinding((CoordinatorLayout) rootView, frBackBtn,
          frDescriptionEt, frInvisibleFrame, frRootDetailsView, frSaveTv, frTitleTv);
    }
    // id holds the constant of the failed lookup, so if only frSaveTv is absent the message names
    // frSaveTv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
