/*
 * Binds the list_item_user_goals_add_goal layout, exposing its liugagBtnText text view and
 * liugagGroupImageCard card under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind checks the two ids in that order and throws a NullPointerException naming the first one
 * that is absent.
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

/**
 * Unlike the other goal item bindings, this one does not expose the root as a separate container
 * field; getRoot is the only way to reach it.
 */
public final class ListItemUserGoalsAddGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liugagBtnText;

  @NonNull
  public final CardView liugagGroupImageCard;

  private ListItemUserGoalsAddGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liugagBtnText, @NonNull CardView liugagGroupImageCard) {
    this.rootView = rootView;
    this.liugagBtnText = liugagBtnText;
    this.liugagGroupImageCard = liugagGroupImageCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserGoalsAddGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root is returned detached with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserGoalsAddGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView is called on it when attachToParent is
    // true, so it must then be non-null.
    View root = inflater.inflate(R.layout.list_item_user_goals_add_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserGoalsAddGoalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If only liugagGroupImageCard is missing, liugagBtnText is still found and the error names
    // the card's id.
    missingId: {
      id = R.id.liugagBtnText;
      TextView liugagBtnText = ViewBindings.findChildViewById(rootView, id);
      if (liugagBtnText == null) {
        break missingId;
      }

      id = R.id.liugagGroupImageCard;
      CardView liugagGroupImageCard = ViewBindings.findChildViewById(rootView, id);
      if (liugagGroupImageCard == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root of another type fails here
      // with a ClassCastException.
      return new ListItemUserGoalsAddGoalBinding((ConstraintLayout) rootView, liugagBtnText,
          liugagGroupImageCard);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
