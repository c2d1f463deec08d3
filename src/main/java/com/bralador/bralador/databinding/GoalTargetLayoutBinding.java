/*
 * Binds the goal_target_layout resource, whose root view is itself a GoalTargetView, so no child
 * lookups are needed and the one public field and getRoot return the same object.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.GoalTargetView;

public final class GoalTargetLayoutBinding implements ViewBinding {
  @NonNull
  private final GoalTargetView rootView;

  @NonNull
  public final GoalTargetView goalTargetTv;

  private GoalTargetLayoutBinding(@NonNull GoalTargetView rootView,
      @NonNull GoalTargetView goalTargetTv) {
    this.rootView = rootView;
    this.goalTargetTv = goalTargetTv;
  }

  @Override
  @NonNull
  public GoalTargetView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalTargetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalTargetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the GoalTargetView root rather than parent; an
    // attachToParent of true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.goal_target_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalTargetLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding from holding
    // null; a root of another type throws ClassCastException at the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GoalTargetView goalTargetTv = (GoalTargetView) rootView;
    return new GoalTargetLayoutBinding((GoalTargetView) rootView, goalTargetTv);
  }
}
