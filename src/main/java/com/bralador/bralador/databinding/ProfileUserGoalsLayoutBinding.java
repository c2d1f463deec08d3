/*
 * Binds profile_user_goals_layout to a RecyclerView, a title TextView and the ConstraintLayout
 * root, which is exposed both via getRoot and as puglRootView. inflate creates the views and hands
 * the root to bind. bind requires pmuglRecyclerView and pmuglTitle, in that order, and throws a
 * NullPointerException naming the first one missing.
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

public final class ProfileUserGoalsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pmuglRecyclerView;

  @NonNull
  public final TextView pmuglTitle;

  /**
   * Alias of rootView, set by casting the root in bind, so it never fails a lookup.
   */
  @NonNull
  public final ConstraintLayout puglRootView;

  private ProfileUserGoalsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pmuglRecyclerView, @NonNull TextView pmuglTitle,
      @NonNull ConstraintLayout puglRootView) {
    this.rootView = rootView;
    this.pmuglRecyclerView = pmuglRecyclerView;
    this.pmuglTitle = pmuglTitle;
    this.puglRootView = puglRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUserGoalsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUserGoalsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the layout root itself rather than parent, which is what bind
    // casts; attachToParent true therefore needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.profile_user_goals_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUserGoalsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      RecyclerView pmuglRecyclerView = ViewBindings.findChildViewById(rootView, R.id.pmuglRecyclerView);
      if (pmuglRecyclerView == null) {
        id = R.id.pmuglRecyclerView;
        break missingId;
      }

      TextView pmuglTitle = ViewBindings.findChildViewById(rootView, R.id.pmuglTitle);
      if (pmuglTitle == null) {
        id = R.id.pmuglTitle;
        break missingId;
      }

      // Both child lookups have passed by this point, so the only failure left is a
      // ClassCastException from a root that is not a ConstraintLayout.
      ConstraintLayout puglRootView = (ConstraintLayout) rootView;

      return new ProfileUserGoalsLayoutBinding((ConstraintLayout) rootView, pmuglRecyclerView,
          pmuglTitle, puglRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
