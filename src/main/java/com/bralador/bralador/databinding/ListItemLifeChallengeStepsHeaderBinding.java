/*
 * Binds the list_item_life_challenge_steps_header layout: a LinearLayout root with a CardView and
 * an ImageView found by id. bind creates the binding only when both children are present and
 * otherwise throws NullPointerException with the missing id's resource name.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * Unlike the ConstraintLayout bindings, getRoot here returns a LinearLayout, so callers get that
 * type.
 */
public final class ListItemLifeChallengeStepsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView ligsImageWrapper;

  @NonNull
  public final ImageView lilctImage;

  private ListItemLifeChallengeStepsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView ligsImageWrapper, @NonNull ImageView lilctImage) {
    this.rootView = rootView;
    this.ligsImageWrapper = ligsImageWrapper;
    this.lilctImage = lilctImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLifeChallengeStepsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLifeChallengeStepsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_life_challenge_steps_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLifeChallengeStepsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The CardView is checked first, so if both ids are absent, only ligsImageWrapper is reported.
    missingId: {
      id = R.id.ligsImageWrapper;
      CardView ligsImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (ligsImageWrapper == null) {
        break missingId;
      }

      id = R.id.lilctImage;
      ImageView lilctImage = ViewBindings.findChildViewById(rootView, id);
      if (lilctImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ListItemLifeChallengeStepsHeaderBinding((LinearLayout) rootView, ligsImageWrapper,
          lilctImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
