/*
 * Binds the activity_join_community layout: two included sub-layouts, a progress bar and a
 * secondary toolbar, plus a list and a container view. inflate creates the tree and gives its root
 * to bind. bind looks up the four children in declaration order, wraps the included ones in their
 * own bindings, and builds the holder only when none is missing. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityJoinCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps an included sub-layout; its inner views are reached through the nested binding's fields.
   */
  @NonNull
  public final MainProgressBarBinding containerMainProgressBar;

  @NonNull
  public final ToolbarSecondaryScreenBinding containerToolbarSecondaryScreen;

  @NonNull
  public final RecyclerView joinCommunityRv;

  @NonNull
  public final FrameLayout seeAllContainer;

  private ActivityJoinCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull MainProgressBarBinding containerMainProgressBar,
      @NonNull ToolbarSecondaryScreenBinding containerToolbarSecondaryScreen,
      @NonNull RecyclerView joinCommunityRv, @NonNull FrameLayout seeAllContainer) {
    this.rootView = rootView;
    this.containerMainProgressBar = containerMainProgressBar;
    this.containerToolbarSecondaryScreen = containerToolbarSecondaryScreen;
    this.joinCommunityRv = joinCommunityRv;
    this.seeAllContainer = seeAllContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's RelativeLayout root, not the
    // parent. A true flag then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_join_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinCommunityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out here with id still naming the missing view.
    missingId: {
      id = R.id.container_main_progress_bar;
      View containerMainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (containerMainProgressBar == null) {
        break missingId;
      }
      // May throw from inside the nested bind if the progress bar sub-layout lacks one of its own
      // views.
      MainProgressBarBinding binding_containerMainProgressBar = MainProgressBarBinding.bind(containerMainProgressBar);

      id = R.id.container_toolbar_secondary_screen;
      View containerToolbarSecondaryScreen = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbarSecondaryScreen == null) {
        break missingId;
      }
      ToolbarSecondaryScreenBinding binding_containerToolbarSecondaryScreen = ToolbarSecondaryScreenBinding.bind(containerToolbarSecondaryScreen);

      id = R.id.joinCommunityRv;
      RecyclerView joinCommunityRv = ViewBindings.findChildViewById(rootView, id);
      if (joinCommunityRv == null) {
        break missingId;
      }

      id = R.id.seeAllContainer;
      FrameLayout seeAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (seeAllContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityJoinCommunityBinding((RelativeLayout) rootView,
          binding_containerMainProgressBar, binding_containerToolbarSecondaryScreen, joinCommunityRv,
          seeAllContainer);
    }
    // For example, with seeAllContainer absent, the message ends in package:id/seeAllContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
