/*
 * Binds the my_communities_fragment layout, exposing an error TextView, a RecyclerView, a
 * SwipeRefreshLayout and an included toolbar as final fields. inflate builds the tree and hands
 * its root to bind, which resolves the four ids in the order the fields are declared and stops at
 * the first one not found. The toolbar view is wrapped in its own ToolbarSecondaryScreenBinding
 * before the outer binding is built.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class MyCommunitiesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mcfErrorText;

  @NonNull
  public final RecyclerView mcfRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mcfSwipeRefresh;

  /**
   * Nested binding created in bind from the view with id mcfToolbar.
   */
  @NonNull
  public final ToolbarSecondaryScreenBinding mcfToolbar;

  private MyCommunitiesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mcfErrorText, @NonNull RecyclerView mcfRecyclerView,
      @NonNull SwipeRefreshLayout mcfSwipeRefresh,
      @NonNull ToolbarSecondaryScreenBinding mcfToolbar) {
    this.rootView = rootView;
    this.mcfErrorText = mcfErrorText;
    this.mcfRecyclerView = mcfRecyclerView;
    this.mcfSwipeRefresh = mcfSwipeRefresh;
    this.mcfToolbar = mcfToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCommunitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCommunitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ConstraintLayout root itself; when attachToParent is true,
    // the root is added to parent on the next lines instead.
    View root = inflater.inflate(R.layout.my_communities_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCommunitiesFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookup order is mcfErrorText, mcfRecyclerView, mcfSwipeRefresh, mcfToolbar; if the
      // recycler and the toolbar are both missing, the exception names only the recycler's id.
      id = R.id.mcfErrorText;
      TextView mcfErrorText = ViewBindings.findChildViewById(rootView, id);
      if (mcfErrorText == null) {
        break missingId;
      }

      id = R.id.mcfRecyclerView;
      RecyclerView mcfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mcfRecyclerView == null) {
        break missingId;
      }

      id = R.id.mcfSwipeRefresh;
      SwipeRefreshLayout mcfSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mcfSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.mcfToolbar;
      View mcfToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mcfToolbar == null) {
        break missingId;
      }
      ToolbarSecondaryScreenBinding binding_mcfToolbar = ToolbarSecondaryScreenBinding.bind(mcfToolbar);

      // All four views were found, so every field of the new binding is non-null; the root must be
      // a ConstraintLayout for the cast to succeed.
      return new MyCommunitiesFragmentBinding((ConstraintLayout) rootView, mcfErrorText,
          mcfRecyclerView, mcfSwipeRefresh, binding_mcfToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
