/*
 * Exposes a goal card whose root is itself a CardView, with a title and a subtitle text view
 * inside. Inflate passes the inflated root to bind. Bind reuses the root as goalRootCardView and
 * looks up only the two text views by ID. A missing text view ends bind with an exception naming
 * its ID.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * A view binding class for the {@code list_item_goal.xml} layout.
 */
public final class ListItemGoalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set to the same object as rootView, since bind assigns the root here instead of searching for
   * a child.
   */
  @NonNull
  public final CardView goalRootCardView;

  @NonNull
  public final TextView goalSubTitle;

  @NonNull
  public final TextView goalTitle;

  private ListItemGoalBinding(@NonNull CardView rootView, @NonNull CardView goalRootCardView,
      @NonNull TextView goalSubTitle, @NonNull TextView goalTitle) {
    this.rootView = rootView;
    this.goalRootCardView = goalRootCardView;
    this.goalSubTitle = goalSubTitle;
    this.goalTitle = goalTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGoalBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID in "id".
    int id;
    missingId: {
      // No ID is assigned or searched for this view. It is the root cast to CardView, and the cast
      // throws ClassCastException if the root is any other type. A break can only come from the
      // lookups below, which set id first.
      CardView goalRootCardView = (CardView) rootView;

      id = R.id.goalSubTitle;
      TextView goalSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalSubTitle == null) {
        break missingId;
      }

      id = R.id.goalTitle;
      TextView goalTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as goalRootCardView, so getRoot and
      // goalRootCardView return the same card.
      return new ListItemGoalBinding((CardView) rootView, goalRootCardView, goalSubTitle,
          goalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
