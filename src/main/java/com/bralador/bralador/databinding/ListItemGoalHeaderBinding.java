/*
 * Exposes the goal list header: a title and a subtitle text view inside a ConstraintLayout root.
 * An inflate overload inflates the list_item_goal_header layout and binds its root. Bind resolves
 * both text views by ID, throws on the first one missing, and stores them with the root in final
 * fields.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * A view binding class for the {@code list_item_goal_header.xml} layout.
 */
public final class ListItemGoalHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goalHeaderSubtitleTv;

  @NonNull
  public final TextView goalHeaderTitleTv;

  private ListItemGoalHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goalHeaderSubtitleTv, @NonNull TextView goalHeaderTitleTv) {
    this.rootView = rootView;
    this.goalHeaderSubtitleTv = goalHeaderSubtitleTv;
    this.goalHeaderTitleTv = goalHeaderTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGoalHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGoalHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView call below. The parent argument only shapes
    // the root's layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_goal_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGoalHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID in "id".
    int id;
    // The subtitle is checked before the title. With both missing, the message names only
    // R.id.goalHeaderSubtitleTv.
    missingId: {
      id = R.id.goalHeaderSubtitleTv;
      TextView goalHeaderSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goalHeaderSubtitleTv == null) {
        break missingId;
      }

      id = R.id.goalHeaderTitleTv;
      TextView goalHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goalHeaderTitleTv == null) {
        break missingId;
      }

      // Reached only when both text views were found. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ListItemGoalHeaderBinding((ConstraintLayout) rootView, goalHeaderSubtitleTv,
          goalHeaderTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
