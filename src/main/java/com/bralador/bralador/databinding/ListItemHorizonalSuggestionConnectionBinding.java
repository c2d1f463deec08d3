/*
 * Wraps the list_item_horizonal_suggestion_connection layout in a holder of eighteen typed fields
 * plus the card root. The fields cover user details, a description, three reaction text views,
 * post-reaction texts, an action button with its container, and the layouts and barrier that
 * arrange them. inflate builds the tree and delegates to bind. bind walks the ids in a fixed
 * order, casting the root once for the image card field, and returns the holder only if every
 * lookup succeeds. The first absent child stops the walk, and its resource name goes into a
 * NullPointerException.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemHorizonalSuggestionConnectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A constraint helper that bind finds by id like any other child, so the layout must still
   * contain it for binding to succeed.
   */
  @NonNull
  public final Barrier lihscActionsBarrier;

  @NonNull
  public final LinearLayout lihscDataLayout;

  /**
   * Holds the same CardView as rootView, because bind fills it by casting the root, not by
   * searching children.
   */
  @NonNull
  public final CardView lihscImageCard;

  @NonNull
  public final TextView lihscPostReactionSubtitle;

  @NonNull
  public final TextView lihscPostReactionTitle;

  @NonNull
  public final LinearLayout lihscReactionDataLayout;

  @NonNull
  public final ConstraintLayout lihscReactionsContainer;

  @NonNull
  public final TextView suggestionActionButton;

  @NonNull
  public final FrameLayout suggestionActionContainer;

  @NonNull
  public final TextView suggestionItemDescriptionTv;

  @NonNull
  public final TextView suggestionReactionBeenThere;

  @NonNull
  public final TextView suggestionReactionHeart;

  @NonNull
  public final TextView suggestionReactionHelpful;

  @NonNull
  public final TextView userContextTv;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final FrameLayout userImageArcBackground;

  @NonNull
  public final TextView userNameTv;

  /**
   * Receives the root twice, once as rootView and once as lihscImageCard, so both fields end up
   * pointing at one object.
   */
  private ListItemHorizonalSuggestionConnectionBinding(@NonNull CardView rootView,
      @NonNull LinearLayout contentLayout, @NonNull Barrier lihscActionsBarrier,
      @NonNull LinearLayout lihscDataLayout, @NonNull CardView lihscImageCard,
      @NonNull TextView lihscPostReactionSubtitle, @NonNull TextView lihscPostReactionTitle,
      @NonNull LinearLayout lihscReactionDataLayout,
      @NonNull ConstraintLayout lihscReactionsContainer, @NonNull TextView suggestionActionButton,
      @NonNull FrameLayout suggestionActionContainer,
      @NonNull TextView suggestionItemDescriptionTv, @NonNull TextView suggestionReactionBeenThere,
      @NonNull TextView suggestionReactionHeart, @NonNull TextView suggestionReactionHelpful,
      @NonNull TextView userContextTv, @NonNull ImageView userImage,
      @NonNull FrameLayout userImageArcBackground, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.lihscActionsBarrier = lihscActionsBarrier;
    this.lihscDataLayout = lihscDataLayout;
    this.lihscImageCard = lihscImageCard;
    this.lihscPostReactionSubtitle = lihscPostReactionSubtitle;
    this.lihscPostReactionTitle = lihscPostReactionTitle;
    this.lihscReactionDataLayout = lihscReactionDataLayout;
    this.lihscReactionsContainer = lihscReactionsContainer;
    this.suggestionActionButton = suggestionActionButton;
    this.suggestionActionContainer = suggestionActionContainer;
    this.suggestionItemDescriptionTv = suggestionItemDescriptionTv;
    this.suggestionReactionBeenThere = suggestionReactionBeenThere;
    this.suggestionReactionHeart = suggestionReactionHeart;
    this.suggestionReactionHelpful = suggestionReactionHelpful;
    this.userContextTv = userContextTv;
    this.userImage = userImage;
    this.userImageArcBackground = userImageArcBackground;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHorizonalSuggestionConnectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the card is returned standalone for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHorizonalSuggestionConnectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so the card itself is returned. A non-null parent
    // still lets the card's layout attributes become layout params.
    View root = inflater.inflate(R.layout.list_item_horizonal_suggestion_connection, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHorizonalSuggestionConnectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing child is reported. With both
      // contentLayout and userNameTv absent, the error names contentLayout.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // A missing barrier fails binding in the same way as a missing visible view.
      id = R.id.lihscActionsBarrier;
      Barrier lihscActionsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lihscActionsBarrier == null) {
        break missingId;
      }

      id = R.id.lihscDataLayout;
      LinearLayout lihscDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (lihscDataLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so if the root is not a CardView a ClassCastException is
      // thrown after the first three children have already been found, not a missing-id error.
      CardView lihscImageCard = (CardView) rootView;

      id = R.id.lihscPostReactionSubtitle;
      TextView lihscPostReactionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lihscPostReactionSubtitle == null) {
        break missingId;
      }

      id = R.id.lihscPostReactionTitle;
      TextView lihscPostReactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (lihscPostReactionTitle == null) {
        break missingId;
      }

      id = R.id.lihscReactionDataLayout;
      LinearLayout lihscReactionDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (lihscReactionDataLayout == null) {
        break missingId;
      }

      id = R.id.lihscReactionsContainer;
      ConstraintLayout lihscReactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lihscReactionsContainer == null) {
        break missingId;
      }

      // Typed as a TextView even though it serves as the action button, so callers cast or style
      // it as text.
      id = R.id.suggestionActionButton;
      TextView suggestionActionButton = ViewBindings.findChildViewById(rootView, id);
      if (suggestionActionButton == null) {
        break missingId;
      }

      id = R.id.suggestionActionContainer;
      FrameLayout suggestionActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionActionContainer == null) {
        break missingId;
      }

      id = R.id.suggestionItemDescriptionTv;
      TextView suggestionItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestionItemDescriptionTv == null) {
        break missingId;
      }

      // The three reaction views are looked up one after another. Each must exist, because the
      // holder has no nullable fields.
      id = R.id.suggestionReactionBeenThere;
      TextView suggestionReactionBeenThere = ViewBindings.findChildViewById(rootView, id);
      if (suggestionReactionBeenThere == null) {
        break missingId;
      }

      id = R.id.suggestionReactionHeart;
      TextView suggestionReactionHeart = ViewBindings.findChildViewById(rootView, id);
      if (suggestionReactionHeart == null) {
        break missingId;
      }

      id = R.id.suggestionReactionHelpful;
      TextView suggestionReactionHelpful = ViewBindings.findChildViewById(rootView, id);
      if (suggestionReactionHelpful == null) {
        break missingId;
      }

      id = R.id.userContextTv;
      TextView userContextTv = ViewBindings.findChildViewById(rootView, id);
      if (userContextTv == null) {
        break missingId;
      }

      // The user image is checked before its arc background frame, so an error about the frame
      // means the image was found.
      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userImageArcBackground;
      FrameLayout userImageArcBackground = ViewBindings.findChildViewById(rootView, id);
      if (userImageArcBackground == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed, so every field of the returned holder is
      // non-null.
      return new ListItemHorizonalSuggestionConnectionBinding((CardView) rootView, contentLayout,
          lihscActionsBarrier, lihscDataLayout, lihscImageCard, lihscPostReactionSubtitle,
          lihscPostReactionTitle, lihscReactionDataLayout, lihscReactionsContainer,
          suggestionActionButton, suggestionActionContainer, suggestionItemDescriptionTv,
          suggestionReactionBeenThere, suggestionReactionHeart, suggestionReactionHelpful,
          userContextTv, userImage, userImageArcBackground, userNameTv);
    }
    // id keeps the value from the failed step. For example, a missing suggestionReactionHeart
    // leaves R.id.suggestionReactionHeart here, and that resource's full name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
