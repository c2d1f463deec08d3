/*
 * Binds the my_communities_home_fragment layout to final fields for an error TextView, a
 * RecyclerView and two more TextViews. inflate creates the tree and passes its root to bind, which
 * looks the four ids up one by one and builds the binding only when all of them are present. Any
 * absent id ends in a NullPointerException whose message carries that id's resource name.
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

public final class MyCommunitiesHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mchfErrorText;

  @NonNull
  public final RecyclerView mchfRecyclerView;

  @NonNull
  public final TextView mchfSeeAllTv;

  @NonNull
  public final TextView mchfTitle;

  private MyCommunitiesHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mchfErrorText, @NonNull RecyclerView mchfRecyclerView,
      @NonNull TextView mchfSeeAllTv, @NonNull TextView mchfTitle) {
    this.rootView = rootView;
    this.mchfErrorText = mchfErrorText;
    this.mchfRecyclerView = mchfRecyclerView;
    this.mchfSeeAllTv = mchfSeeAllTv;
    this.mchfTitle = mchfTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCommunitiesHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCommunitiesHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from parent while returning
    // the root itself, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.my_communities_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCommunitiesHomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Checked in the order mchfErrorText, mchfRecyclerView, mchfSeeAllTv, mchfTitle; a layout
      // missing only the title gets through three successful lookups before failing on
      // R.id.mchfTitle.
      id = R.id.mchfErrorText;
      TextView mchfErrorText = ViewBindings.findChildViewById(rootView, id);
      if (mchfErrorText == null) {
        break missingId;
      }

      id = R.id.mchfRecyclerView;
      RecyclerView mchfRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mchfRecyclerView == null) {
        break missingId;
      }

      id = R.id.mchfSeeAllTv;
      TextView mchfSeeAllTv = ViewBindings.findChildViewById(rootView, id);
      if (mchfSeeAllTv == null) {
        break missingId;
      }

      id = R.id.mchfTitle;
      TextView mchfTitle = ViewBindings.findChildViewById(rootView, id);
      if (mchfTitle == null) {
        break missingId;
      }

      return new MyCommunitiesHomeFragmentBinding((ConstraintLayout) rootView, mchfErrorText,
          mchfRecyclerView, mchfSeeAllTv, mchfTitle);
    }
    // Runs only after a break; getResourceName gives the package-qualified entry name of the id
    // left in id, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
