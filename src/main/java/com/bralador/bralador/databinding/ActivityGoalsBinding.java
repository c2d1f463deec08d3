/*
 * Gives typed access to the views of the activity_goals layout, including two included sub-layouts
 * that are wrapped in their own binding classes. inflate builds the tree and forwards its root to
 * bind. bind walks nine required IDs in declaration order and binds each included sub-layout
 * through its class's bind as soon as that view is found. It builds the holder only after every
 * lookup succeeds; any missing ID ends the walk with a NullPointerException naming it.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bralador.bralador.R;

public final class ActivityGoalsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout agAppBarLayout;

  @NonNull
  public final AppCompatButton agDoneBtn;

  @NonNull
  public final RecyclerView agList;

  @NonNull
  public final LinearLayout agNextBtnContainer;

  /**
   * Holds a binding for an included sub-layout, not a view; the sub-layout's children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final GoalsChooseAllGoalsBinding agNoMoreGoals;

  @NonNull
  public final FrameLayout agSnackBarHolder;

  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final GoalTargetLayoutBinding toolbarGoalTargetTv;

  @NonNull
  public final TextView toolbarGoalTitle;

  private ActivityGoalsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout agAppBarLayout, @NonNull AppCompatButton agDoneBtn,
      @NonNull RecyclerView agList, @NonNull LinearLayout agNextBtnContainer,
      @NonNull GoalsChooseAllGoalsBinding agNoMoreGoals, @NonNull FrameLayout agSnackBarHolder,
      @NonNull Toolbar agToolbar, @NonNull GoalTargetLayoutBinding toolbarGoalTargetTv,
      @NonNull TextView toolbarGoalTitle) {
    this.rootView = rootView;
    this.agAppBarLayout = agAppBarLayout;
    this.agDoneBtn = agDoneBtn;
    this.agList = agList;
    this.agNextBtnContainer = agNextBtnContainer;
    this.agNoMoreGoals = agNoMoreGoals;
    this.agSnackBarHolder = agSnackBarHolder;
    this.agToolbar = agToolbar;
    this.toolbarGoalTargetTv = toolbarGoalTargetTv;
    this.toolbarGoalTitle = toolbarGoalTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand rather than through LayoutInflater, because inflating with attach true
    // would return the parent, and bind needs the layout's own CoordinatorLayout root.
    View root = inflater.inflate(R.layout.activity_goals, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoalsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the missing view,
    // skipping the constructor and reaching the throw below.
    missingId: {
      id = R.id.agAppBarLayout;
      AppBarLayout agAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (agAppBarLayout == null) {
        break missingId;
      }

      id = R.id.agDoneBtn;
      AppCompatButton agDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (agDoneBtn == null) {
        break missingId;
      }

      id = R.id.agList;
      RecyclerView agList = ViewBindings.findChildViewById(rootView, id);
      if (agList == null) {
        break missingId;
      }

      id = R.id.agNextBtnContainer;
      LinearLayout agNextBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (agNextBtnContainer == null) {
        break missingId;
      }

      id = R.id.agNoMoreGoals;
      View agNoMoreGoals = ViewBindings.findChildViewById(rootView, id);
      if (agNoMoreGoals == null) {
        break missingId;
      }
      // The nested bind runs before later IDs are checked. A gap inside the included sub-layout is
      // therefore reported by that class, even if a later view here is also missing.
      GoalsChooseAllGoalsBinding binding_agNoMoreGoals = GoalsChooseAllGoalsBinding.bind(agNoMoreGoals);

      id = R.id.agSnackBarHolder;
      FrameLayout agSnackBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (agSnackBarHolder == null) {
        break missingId;
      }

      id = R.id.agToolbar;
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarGoalTargetTv;
      View toolbarGoalTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGoalTargetTv == null) {
        break missingId;
      }
      GoalTargetLayoutBinding binding_toolbarGoalTargetTv = GoalTargetLayoutBinding.bind(toolbarGoalTargetTv);

      id = R.id.toolbarGoalTitle;
      TextView toolbarGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGoalTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast throws ClassCastException
      // if the layout root is not a CoordinatorLayout.
      return new ActivityGoalsBinding((CoordinatorLayout) rootView, agAppBarLayout, agDoneBtn,
          agList, agNextBtnContainer, binding_agNoMoreGoals, agSnackBarHolder, agToolbar,
          binding_toolbarGoalTargetTv, toolbarGoalTitle);
    }
    // getResourceName turns the integer ID into a readable name; for example, a missing agDoneBtn
    // gives a message ending in package:id/agDoneBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
