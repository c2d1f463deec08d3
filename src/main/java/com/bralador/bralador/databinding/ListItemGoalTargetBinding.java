/*
 * Wraps the list_item_goal_target layout and exposes only its ConstraintLayout root, with no child
 * views. Inflate creates the layout and bind checks the root for null before storing it.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

/**
 * A view binding class for the {@code list_item_goal_target.xml} layout.
 */
public final class ListItemGoalTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListItemGoalTargetBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGoalTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGoalTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_goal_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGoalTargetBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. A null root fails here
    // with the message "rootView" instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ListItemGoalTargetBinding((ConstraintLayout) rootView);
  }
}
