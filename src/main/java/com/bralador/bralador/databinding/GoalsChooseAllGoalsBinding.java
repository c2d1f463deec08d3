/*
 * Binds the goals_choose_all_goals resource, whose LinearLayout root carries no ids this binding
 * looks up, so the binding holds only that root.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

public final class GoalsChooseAllGoalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GoalsChooseAllGoalsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalsChooseAllGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalsChooseAllGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root; an attachToParent
    // of true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.goals_choose_all_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalsChooseAllGoalsBinding bind(@NonNull View rootView) {
    // This explicit null check is needed because no lookup here would reject null, and the cast
    // below lets null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GoalsChooseAllGoalsBinding((LinearLayout) rootView);
  }
}
