/*
 * Gives typed access to the views of the update_journey_dialog_layout resource. Both inflate
 * overloads build the view tree from that layout and pass its root to bind, which finds two
 * TextViews and a RecyclerView by id and stores them with the LinearLayout root. bind can also be
 * called directly on a tree inflated elsewhere. It throws rather than return a partial binding, so
 * every field of a returned binding is set.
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

public final class UpdateJourneyDialogLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows the ViewBinding contract
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ujdlGoalName;

  @NonNull
  public final RecyclerView ujdlListRv;

  @NonNull
  public final TextView ujdlTarget;

  private UpdateJourneyDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ujdlGoalName, @NonNull RecyclerView ujdlListRv,
      @NonNull TextView ujdlTarget) {
    this.rootView = rootView;
    this.ujdlGoalName = ujdlGoalName;
    this.ujdlListRv = ujdlListRv;
    this.ujdlTarget = ujdlTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateJourneyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateJourneyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.update_journey_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateJourneyDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.ujdlGoalName;
      TextView ujdlGoalName = ViewBindings.findChildViewById(rootView, id);
      if (ujdlGoalName == null) {
        break missingId;
      }

      id = R.id.ujdlListRv;
      RecyclerView ujdlListRv = ViewBindings.findChildViewById(rootView, id);
      // Each check breaks out at the first missing view, so with both ujdlListRv and ujdlTarget
      // absent the error names only ujdlListRv.
      if (ujdlListRv == null) {
        break missingId;
      }

      id = R.id.ujdlTarget;
      TextView ujdlTarget = ViewBindings.findChildViewById(rootView, id);
      if (ujdlTarget == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new UpdateJourneyDialogLayoutBinding((LinearLayout) rootView, ujdlGoalName, ujdlListRv,
          ujdlTarget);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
