/*
 * Holds typed references to the title and subtitle TextViews of the list_item_other_user_goals
 * layout under a ConstraintLayout root. Either inflate overload hands the inflated root to bind.
 * bind requires both children, checking the subtitle first, and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemOtherUserGoalsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liougSubtitle;

  @NonNull
  public final TextView liougTitle;

  private ListItemOtherUserGoalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liougSubtitle, @NonNull TextView liougTitle) {
    this.rootView = rootView;
    this.liougSubtitle = liougSubtitle;
    this.liougTitle = liougTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOtherUserGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOtherUserGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The explicit addView attaches the
    // view and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.list_item_other_user_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOtherUserGoalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The subtitle is checked before the title. If both are absent, the error names liougSubtitle,
    // because the search stops there.
    missingId: {
      id = R.id.liougSubtitle;
      TextView liougSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (liougSubtitle == null) {
        break missingId;
      }

      id = R.id.liougTitle;
      TextView liougTitle = ViewBindings.findChildViewById(rootView, id);
      if (liougTitle == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root of another ViewGroup type
      // surfaces here as ClassCastException.
      return new ListItemOtherUserGoalsBinding((ConstraintLayout) rootView, liougSubtitle,
          liougTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
