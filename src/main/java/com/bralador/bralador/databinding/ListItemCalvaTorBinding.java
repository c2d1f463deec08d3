/*
 * Gives typed access to the children of the list_item_experience_steps layout: three text views, a
 * card container and a divider under a ConstraintLayout root. Each inflate overload inflates that
 * layout and passes the root to bind. Bind looks up every child by ID and fills the final fields
 * through the private constructor. Once built, the holder only hands out the references it was
 * given.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemCalvaTorBinding implements ViewBinding {
  /**
   * The top-level view that getRoot returns. Bind casts whatever root it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liesBeenThereTv;

  @NonNull
  public final CardView liesButtonsContainer;

  @NonNull
  public final View liesDivider;

  @NonNull
  public final TextView liesThereNowTv;

  @NonNull
  public final TextView liesTitleTv;

  private ListItemCalvaTorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liesBeenThereTv, @NonNull CardView liesButtonsContainer,
      @NonNull View liesDivider, @NonNull TextView liesThereNowTv, @NonNull TextView liesTitleTv) {
    this.rootView = rootView;
    this.liesBeenThereTv = liesBeenThereTv;
    this.liesButtonsContainer = liesButtonsContainer;
    this.liesDivider = liesDivider;
    this.liesThereNowTv = liesThereNowTv;
    this.liesTitleTv = liesTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCalvaTorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCalvaTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is passed only so the root gets layout
    // params that suit it, and addView below attaches it on request. If attachToParent is true,
    // parent must be non-null, or the addView call throws.
    View root = inflater.inflate(R.layout.list_item_experience_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCalvaTorBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID in "id".
    int id;
    // Lookups run in field order and stop at the first null, so when several views are absent only
    // the first one is reported. For example, if liesDivider is missing, id holds R.id.liesDivider
    // and the message ends with that resource's full name, in the form package:id/liesDivider.
    missingId: {
      id = R.id.liesBeenThereTv;
      TextView liesBeenThereTv = ViewBindings.findChildViewById(rootView, id);
      if (liesBeenThereTv == null) {
        break missingId;
      }

      id = R.id.liesButtonsContainer;
      CardView liesButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (liesButtonsContainer == null) {
        break missingId;
      }

      id = R.id.liesDivider;
      View liesDivider = ViewBindings.findChildViewById(rootView, id);
      if (liesDivider == null) {
        break missingId;
      }

      id = R.id.liesThereNowTv;
      TextView liesThereNowTv = ViewBindings.findChildViewById(rootView, id);
      if (liesThereNowTv == null) {
        break missingId;
      }

      id = R.id.liesTitleTv;
      TextView liesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (liesTitleTv == null) {
        break missingId;
      }

      return new ListItemCalvaTorBinding((ConstraintLayout) rootView, liesBeenThereTv,
          liesButtonsContainer, liesDivider, liesThereNowTv, liesTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
