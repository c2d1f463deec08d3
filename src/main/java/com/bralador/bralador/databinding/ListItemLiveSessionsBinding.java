/*
 * Wraps the list_item_live_sessions layout in a holder exposing the ConstraintLayout root and
 * seven fields. These are the root again, a live-now label, name and description texts, a session
 * image with a blurred image, and the CardView around them. inflate builds the views and delegates
 * to bind. bind fills the root-alias field by cast, then looks up the six children in order. It
 * returns the holder only if all six are present, and otherwise throws an exception naming the
 * first absent one.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemLiveSessionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout goalRootCardView;

  @NonNull
  public final TextView lisicTvLiveNow;

  @NonNull
  public final TextView lsfDescription;

  @NonNull
  public final ImageView lsfSessionBlurImage;

  @NonNull
  public final ImageView lsfSessionImage;

  /**
   * A CardView found as a child of the root, unlike the root-alias fields in the card-rooted
   * items.
   */
  @NonNull
  public final CardView lsfSessionImageCard;

  @NonNull
  public final TextView lsfSessionName;

  private ListItemLiveSessionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goalRootCardView, @NonNull TextView lisicTvLiveNow,
      @NonNull TextView lsfDescription, @NonNull ImageView lsfSessionBlurImage,
      @NonNull ImageView lsfSessionImage, @NonNull CardView lsfSessionImageCard,
      @NonNull TextView lsfSessionName) {
    this.rootView = rootView;
    this.goalRootCardView = goalRootCardView;
    this.lisicTvLiveNow = lisicTvLiveNow;
    this.lsfDescription = lsfDescription;
    this.lsfSessionBlurImage = lsfSessionBlurImage;
    this.lsfSessionImage = lsfSessionImage;
    this.lsfSessionImageCard = lsfSessionImageCard;
    this.lsfSessionName = lsfSessionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLiveSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLiveSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so this call returns the root itself. A true attachToParent
    // needs a non-null parent for the addView step.
    View root = inflater.inflate(R.layout.list_item_live_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLiveSessionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException before any id is
      // checked.
      ConstraintLayout goalRootCardView = (ConstraintLayout) rootView;

      // The order of these lookups decides which id is reported. If the live-now label and the
      // session name are both missing, only the label's id appears.
      id = R.id.lisic_tv_live_now;
      TextView lisicTvLiveNow = ViewBindings.findChildViewById(rootView, id);
      if (lisicTvLiveNow == null) {
        break missingId;
      }

      id = R.id.lsfDescription;
      TextView lsfDescription = ViewBindings.findChildViewById(rootView, id);
      if (lsfDescription == null) {
        break missingId;
      }

      // The blurred image and the sharp image are separate required children, so removing either
      // from the layout breaks binding.
      id = R.id.lsfSessionBlurImage;
      ImageView lsfSessionBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (lsfSessionBlurImage == null) {
        break missingId;
      }

      id = R.id.lsfSessionImage;
      ImageView lsfSessionImage = ViewBindings.findChildViewById(rootView, id);
      if (lsfSessionImage == null) {
        break missingId;
      }

      id = R.id.lsfSessionImageCard;
      CardView lsfSessionImageCard = ViewBindings.findChildViewById(rootView, id);
      if (lsfSessionImageCard == null) {
        break missingId;
      }

      id = R.id.lsfSessionName;
      TextView lsfSessionName = ViewBindings.findChildViewById(rootView, id);
      if (lsfSessionName == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as goalRootCardView, so both fields refer to one
      // view.
      return new ListItemLiveSessionsBinding((ConstraintLayout) rootView, goalRootCardView,
          lisicTvLiveNow, lsfDescription, lsfSessionBlurImage, lsfSessionImage, lsfSessionImageCard,
          lsfSessionName);
    }
    // id holds the failing child's id. For example, a missing lsfSessionImageCard produces a
    // message ending in the resource name of R.id.lsfSessionImageCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
