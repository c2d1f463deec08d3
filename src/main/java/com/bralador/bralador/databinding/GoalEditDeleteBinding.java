/*
 * View binding for goal_edit_delete: a LinearLayout root with a delete and an edit TextView.
 * inflate builds the view and hands it to bind, which looks up both required children.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

/**
 * Binding for goal_edit_delete: the goal's edit and delete actions (GoalEditDeleteDialogFragment).
 */
public final class GoalEditDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  private GoalEditDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteText,
      @NonNull TextView editText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalEditDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalEditDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always gets the layout's own
    // root.
    View root = inflater.inflate(R.layout.goal_edit_delete, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalEditDeleteBinding bind(@NonNull View rootView) {
    TextView deleteText = rootView.findViewById(R.id.deleteText);
    TextView editText = rootView.findViewById(R.id.editText);
    // Both children are required. If both are missing, the message names deleteText, because it is
    // tested first.
    if (deleteText == null || editText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(deleteText == null ? R.id.deleteText : R.id.editText));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new GoalEditDeleteBinding((LinearLayout) rootView, deleteText, editText);
  }
}
