/*
 * Wraps the activity_goal_not_acheived layout so callers reach its close button, three text views
 * and list through typed fields. inflate builds the view tree and hands its root to bind; bind can
 * also be called directly on an existing tree. bind looks up each of the five required children by
 * ID in a fixed order. It builds the holder only when all of them are found; otherwise it throws,
 * naming the first missing ID.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityGoalNotAcheivedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to ConstraintLayout, so a layout
   * with a different root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton agnaBtnClose;

  @NonNull
  public final TextView agnaGoalName;

  @NonNull
  public final RecyclerView agnaList;

  @NonNull
  public final TextView agnaSubTitle;

  @NonNull
  public final TextView agnaTitle;

  private ActivityGoalNotAcheivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton agnaBtnClose, @NonNull TextView agnaGoalName,
      @NonNull RecyclerView agnaList, @NonNull TextView agnaSubTitle,
      @NonNull TextView agnaTitle) {
    this.rootView = rootView;
    this.agnaBtnClose = agnaBtnClose;
    this.agnaGoalName = agnaGoalName;
    this.agnaList = agnaList;
    this.agnaSubTitle = agnaSubTitle;
    this.agnaTitle = agnaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalNotAcheivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalNotAcheivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given. The parent only supplies the
    // root's layout params. LayoutInflater would return the parent if it attached, and bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_goal_not_acheived, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalNotAcheivedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.agnaBtnClose;
      ImageButton agnaBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (agnaBtnClose == null) {
        break missingId;
      }

      id = R.id.agnaGoalName;
      TextView agnaGoalName = ViewBindings.findChildViewById(rootView, id);
      if (agnaGoalName == null) {
        break missingId;
      }

      id = R.id.agnaList;
      RecyclerView agnaList = ViewBindings.findChildViewById(rootView, id);
      if (agnaList == null) {
        break missingId;
      }

      id = R.id.agnaSubTitle;
      TextView agnaSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (agnaSubTitle == null) {
        break missingId;
      }

      id = R.id.agnaTitle;
      TextView agnaTitle = ViewBindings.findChildViewById(rootView, id);
      if (agnaTitle == null) {
        break missingId;
      }

      return new ActivityGoalNotAcheivedBinding((ConstraintLayout) rootView, agnaBtnClose,
          agnaGoalName, agnaList, agnaSubTitle, agnaTitle);
    }
    // For example, if agnaGoalName is absent, id still holds R.id.agnaGoalName and the message
    // ends with its full resource name, such as package:id/agnaGoalName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
