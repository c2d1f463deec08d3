/*
 * Gives typed access to the five text views of the goals_checkup_dialog_layout resource, whose
 * root is a LinearLayout. The inflate overloads build the view tree and forward it to bind. bind
 * can also be called on its own for an existing view; it requires every one of the five children
 * and only then constructs the binding, whose fields are final.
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
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class GoalsCheckupDialogLayoutBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the given view to LinearLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gcdlGoalName;

  @NonNull
  public final TextView gcdlOption1;

  @NonNull
  public final TextView gcdlOption2;

  @NonNull
  public final TextView gcdlTarget;

  @NonNull
  public final TextView gcdlTitle;

  private GoalsCheckupDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gcdlGoalName, @NonNull TextView gcdlOption1, @NonNull TextView gcdlOption2,
      @NonNull TextView gcdlTarget, @NonNull TextView gcdlTitle) {
    this.rootView = rootView;
    this.gcdlGoalName = gcdlGoalName;
    this.gcdlOption1 = gcdlOption1;
    this.gcdlOption2 = gcdlOption2;
    this.gcdlTarget = gcdlTarget;
    this.gcdlTitle = gcdlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalsCheckupDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalsCheckupDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the LinearLayout root that bind
    // casts; attaching is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.goals_checkup_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalsCheckupDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and the first absent one ends the block; with
      // gcdlOption1 and gcdlTarget both absent, the message names gcdlOption1.
      id = R.id.gcdlGoalName;
      TextView gcdlGoalName = ViewBindings.findChildViewById(rootView, id);
      if (gcdlGoalName == null) {
        break missingId;
      }

      id = R.id.gcdlOption1;
      TextView gcdlOption1 = ViewBindings.findChildViewById(rootView, id);
      if (gcdlOption1 == null) {
        break missingId;
      }

      id = R.id.gcdlOption2;
      TextView gcdlOption2 = ViewBindings.findChildViewById(rootView, id);
      if (gcdlOption2 == null) {
        break missingId;
      }

      id = R.id.gcdlTarget;
      TextView gcdlTarget = ViewBindings.findChildViewById(rootView, id);
      if (gcdlTarget == null) {
        break missingId;
      }

      id = R.id.gcdlTitle;
      TextView gcdlTitle = ViewBindings.findChildViewById(rootView, id);
      if (gcdlTitle == null) {
        break missingId;
      }

      return new GoalsCheckupDialogLayoutBinding((LinearLayout) rootView, gcdlGoalName, gcdlOption1,
          gcdlOption2, gcdlTarget, gcdlTitle);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
