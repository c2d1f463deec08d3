/*
 * Binds profile_feedbacks_layout to a RecyclerView, two TextViews and the ConstraintLayout root,
 * which is exposed both through getRoot and as ffRootView. inflate creates the views and defers to
 * bind. bind checks ffRecyclerView, ffSeeAll and ffTitle in that order and throws a
 * NullPointerException naming the first one absent.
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

public final class ProfileFeedbacksLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ffRecyclerView;

  /**
   * Alias of rootView, filled by casting the root in bind rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout ffRootView;

  @NonNull
  public final TextView ffSeeAll;

  @NonNull
  public final TextView ffTitle;

  private ProfileFeedbacksLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ffRecyclerView, @NonNull ConstraintLayout ffRootView,
      @NonNull TextView ffSeeAll, @NonNull TextView ffTitle) {
    this.rootView = rootView;
    this.ffRecyclerView = ffRecyclerView;
    this.ffRootView = ffRootView;
    this.ffSeeAll = ffSeeAll;
    this.ffTitle = ffTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFeedbacksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFeedbacksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, not parent, so bind receives
    // the view it expects; attachToParent true then relies on parent being non-null.
    View root = inflater.inflate(R.layout.profile_feedbacks_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFeedbacksLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      RecyclerView ffRecyclerView = ViewBindings.findChildViewById(rootView, R.id.ffRecyclerView);
      if (ffRecyclerView == null) {
        id = R.id.ffRecyclerView;
        break missingId;
      }

      // Cast after the first lookup but before the others: with ffRecyclerView present and a root
      // that is not a ConstraintLayout, this throws ClassCastException even if ffSeeAll or ffTitle
      // is also missing.
      ConstraintLayout ffRootView = (ConstraintLayout) rootView;

      TextView ffSeeAll = ViewBindings.findChildViewById(rootView, R.id.ffSeeAll);
      if (ffSeeAll == null) {
        id = R.id.ffSeeAll;
        break missingId;
      }

      TextView ffTitle = ViewBindings.findChildViewById(rootView, R.id.ffTitle);
      if (ffTitle == null) {
        id = R.id.ffTitle;
        break missingId;
      }

      return new ProfileFeedbacksLayoutBinding((ConstraintLayout) rootView, ffRecyclerView,
          ffRootView, ffSeeAll, ffTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, a layout with ffRecyclerView but no ffSeeAll yields "Missing required view
    // with ID: com.bralador.bralador:id/ffSeeAll".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
