/*
 * Wraps the list_item_helpers_feed_last layout in a holder with a card root, a content layout,
 * title and message texts, and an actions container with a main button and a secondary text view.
 * inflate builds the views and always finishes through bind. bind resolves the six children by id
 * in a fixed order and returns the holder only when every one is present. Otherwise it throws an
 * exception that names the first id it could not find.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ListItemHelpersFeedLastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * looking it up.
   */
  @NonNull
  public final CardView lihfImageCard;

  @NonNull
  public final LinearLayout lihfiActionsContainer;

  @NonNull
  public final AppCompatButton lihfiMainActionButton;

  @NonNull
  public final TextView lihfiMessageTv;

  /**
   * Typed as a TextView, so code that sets up the secondary action treats it as plain text with a
   * click handler, not as a button widget.
   */
  @NonNull
  public final TextView lihfiSecondaryButton;

  @NonNull
  public final TextView lihfiTitleTv;

  @NonNull
  public final ConstraintLayout lihflContentLayout;

  private ListItemHelpersFeedLastBinding(@NonNull CardView rootView,
      @NonNull CardView lihfImageCard, @NonNull LinearLayout lihfiActionsContainer,
      @NonNull AppCompatButton lihfiMainActionButton, @NonNull TextView lihfiMessageTv,
      @NonNull TextView lihfiSecondaryButton, @NonNull TextView lihfiTitleTv,
      @NonNull ConstraintLayout lihflContentLayout) {
    this.rootView = rootView;
    this.lihfImageCard = lihfImageCard;
    this.lihfiActionsContainer = lihfiActionsContainer;
    this.lihfiMainActionButton = lihfiMainActionButton;
    this.lihfiMessageTv = lihfiMessageTv;
    this.lihfiSecondaryButton = lihfiSecondaryButton;
    this.lihfiTitleTv = lihfiTitleTv;
    this.lihflContentLayout = lihflContentLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHelpersFeedLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHelpersFeedLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent while forcing attach to false, so the card gets the parent's layout params
    // and the call returns the card itself rather than the parent.
    View root = inflater.inflate(R.layout.list_item_helpers_feed_last, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here, so the one-argument
      // overload always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHelpersFeedLastBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The cast throws ClassCastException before any id is looked up if the root is not a
      // CardView.
      CardView lihfImageCard = (CardView) rootView;

      id = R.id.lihfiActionsContainer;
      LinearLayout lihfiActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lihfiActionsContainer == null) {
        break missingId;
      }

      id = R.id.lihfiMainActionButton;
      AppCompatButton lihfiMainActionButton = ViewBindings.findChildViewById(rootView, id);
      if (lihfiMainActionButton == null) {
        break missingId;
      }

      id = R.id.lihfiMessageTv;
      TextView lihfiMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (lihfiMessageTv == null) {
        break missingId;
      }

      id = R.id.lihfiSecondaryButton;
      TextView lihfiSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (lihfiSecondaryButton == null) {
        break missingId;
      }

      id = R.id.lihfiTitleTv;
      TextView lihfiTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lihfiTitleTv == null) {
        break missingId;
      }

      // The content layout is checked last, so it is reported only when all five earlier children
      // exist.
      id = R.id.lihflContentLayout;
      ConstraintLayout lihflContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (lihflContentLayout == null) {
        break missingId;
      }

      return new ListItemHelpersFeedLastBinding((CardView) rootView, lihfImageCard,
          lihfiActionsContainer, lihfiMainActionButton, lihfiMessageTv, lihfiSecondaryButton,
          lihfiTitleTv, lihflContentLayout);
    }
    // id still holds the value set just before the failed lookup. For example, a missing main
    // action button yields the resource name of R.id.lihfiMainActionButton in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
