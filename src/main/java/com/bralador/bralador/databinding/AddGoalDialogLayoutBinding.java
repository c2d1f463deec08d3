/*
 * Binds the add-goal dialog layout: a LinearLayout root with a goal name text, a target text and a
 * RecyclerView list. inflate builds the tree from the layout resource and calls bind. bind checks
 * agdlGoalName, agdlListRv and agdlTarget in that order and builds the binding only if all three
 * are found.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class AddGoalDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agdlGoalName;

  /**
   * The RecyclerView is exposed as found, and no adapter or layout manager is set here, so the
   * caller must set them after binding.
   */
  @NonNull
  public final RecyclerView agdlListRv;

  @NonNull
  public final TextView agdlTarget;

  private AddGoalDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agdlGoalName,
      @NonNull RecyclerView agdlListRv, @NonNull TextView agdlTarget) {
    this.rootView = rootView;
    this.agdlGoalName = agdlGoalName;
    this.agdlListRv = agdlListRv;
    this.agdlTarget = agdlTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGoalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGoalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed through, so a true value with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.add_goal_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGoalDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it holds the ID that was not
      // found.
      id = R.id.agdlGoalName;
      TextView agdlGoalName = ViewBindings.findChildViewById(rootView, id);
      if (agdlGoalName == null) {
        break missingId;
      }

      id = R.id.agdlListRv;
      RecyclerView agdlListRv = ViewBindings.findChildViewById(rootView, id);
      if (agdlListRv == null) {
        break missingId;
      }

      id = R.id.agdlTarget;
      TextView agdlTarget = ViewBindings.findChildViewById(rootView, id);
      if (agdlTarget == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout root to be of that type.
      return new AddGoalDialogLayoutBinding((LinearLayout) rootView, agdlGoalName, agdlListRv,
          agdlTarget);
    }
    // The message carries the full resource name, e.g. com.bralador.bralador:id/agdlTarget, showing
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
