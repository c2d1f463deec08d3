/*
 * Binds the my_user_goals_layout layout, whose root ConstraintLayout holds a recycler list, a
 * section color view and a title text. Either inflate method inflates the layout without attaching
 * it, optionally adds it to the parent and passes the root to bind. bind checks the three children
 * in order and throws a NullPointerException naming the first missing ID, or else returns a
 * binding with all fields set.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class MyUserGoalsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView puglRecyclerView;

  /**
   * This is the same object as rootView and as the value of getRoot(), because bind takes it from
   * the root itself rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout puglRootView;

  @NonNull
  public final View puglSectionColor;

  @NonNull
  public final TextView puglTitle;

  private MyUserGoalsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView puglRecyclerView, @NonNull ConstraintLayout puglRootView,
      @NonNull View puglSectionColor, @NonNull TextView puglTitle) {
    this.rootView = rootView;
    this.puglRecyclerView = puglRecyclerView;
    this.puglRootView = puglRootView;
    this.puglSectionColor = puglSectionColor;
    this.puglTitle = puglTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUserGoalsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUserGoalsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by the next step, and only if
    // asked.
    View root = inflater.inflate(R.layout.my_user_goals_layout, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUserGoalsLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // A break leaves id holding the last ID tried, which is the one that was not found.
    missingId: {
      id = R.id.puglRecyclerView;
      RecyclerView puglRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (puglRecyclerView == null) {
        break missingId;
      }

      // No lookup is done for the root's own ID; the cast alone supplies puglRootView. A root that
      // is not a ConstraintLayout throws ClassCastException here, after the recycler lookup but
      // before the later ones.
      ConstraintLayout puglRootView = (ConstraintLayout) rootView;

      id = R.id.puglSectionColor;
      View puglSectionColor = ViewBindings.findChildViewById(rootView, id);
      if (puglSectionColor == null) {
        break missingId;
      }

      id = R.id.puglTitle;
      TextView puglTitle = ViewBindings.findChildViewById(rootView, id);
      if (puglTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both fields hold the same reference.
      return new MyUserGoalsLayoutBinding((ConstraintLayout) rootView, puglRecyclerView, puglRootView,
          puglSectionColor, puglTitle);
    }
    // This runs only after a break, so id is always assigned when it is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
