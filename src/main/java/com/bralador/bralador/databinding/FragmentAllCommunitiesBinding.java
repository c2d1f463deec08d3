/*
 * Binds the all-communities layout: a ConstraintLayout root holding a LinearLayout, a
 * RecyclerView, a TextView, a plain View and an included progress-bar layout. The progress bar is
 * exposed as a nested MainProgressBarBinding, built from the view found under its id, rather than
 * as a raw view. inflate creates the layout and passes it to bind, which resolves every child by
 * id and fails with the resource name of the first missing one.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentAllCommunitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvCommunities;

  /**
   * Holds a nested binding for the included progress-bar layout, not the included view itself.
   */
  @NonNull
  public final MainProgressBarBinding sdlProgressBar;

  @NonNull
  public final TextView tvTitleDescription;

  /**
   * Typed as plain View, so any view class under view_border_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View viewBorderLine;

  private FragmentAllCommunitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvCommunities,
      @NonNull MainProgressBarBinding sdlProgressBar, @NonNull TextView tvTitleDescription,
      @NonNull View viewBorderLine) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rvCommunities = rvCommunities;
    this.sdlProgressBar = sdlProgressBar;
    this.tvTitleDescription = tvTitleDescription;
    this.viewBorderLine = viewBorderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_communities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCommunitiesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_communities;
      RecyclerView rvCommunities = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunities == null) {
        break missingId;
      }

      id = R.id.sdlProgressBar;
      View sdlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sdlProgressBar == null) {
        break missingId;
      }
      // This block checks only that the included root exists; its own children are resolved by
      // MainProgressBarBinding.bind. That call runs before the remaining lookups, so any failure
      // it raises comes ahead of the checks for tv_title_description and view_border_line.
      MainProgressBarBinding binding_sdlProgressBar = MainProgressBarBinding.bind(sdlProgressBar);

      id = R.id.tv_title_description;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.view_border_line;
      View viewBorderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBorderLine == null) {
        break missingId;
      }

      // Built only after all five lookups pass; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentAllCommunitiesBinding((ConstraintLayout) rootView, llContainer,
          rvCommunities, binding_sdlProgressBar, tvTitleDescription, viewBorderLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
