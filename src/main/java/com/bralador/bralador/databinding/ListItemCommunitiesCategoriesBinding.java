/*
 * Wraps the ConstraintLayout from list_item_communities_categories, a row holding a RecyclerView
 * and two TextViews, and exposes those three children as final fields. The two inflate overloads
 * create the tree and pass it to bind. bind looks up each child by ID in a fixed order and throws
 * a NullPointerException naming the first one missing. A successful bind leaves every field
 * non-null, so callers may use them without checks.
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

public final class ListItemCommunitiesCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView communitiesCategoriesRv;

  @NonNull
  public final TextView liccSeeAllTv;

  @NonNull
  public final TextView liccTitleTv;

  private ListItemCommunitiesCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView communitiesCategoriesRv, @NonNull TextView liccSeeAllTv,
      @NonNull TextView liccTitleTv) {
    this.rootView = rootView;
    this.communitiesCategoriesRv = communitiesCategoriesRv;
    this.liccSeeAllTv = liccSeeAllTv;
    this.liccTitleTv = liccTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommunitiesCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root's layout params are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommunitiesCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_communities_categories, parent, false);
    // When true the parent must be non-null; when false the returned root stays detached until
    // some container adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommunitiesCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several are absent:
      // communitiesCategoriesRv is checked first, so it is named ahead of the TextViews.
      id = R.id.communitiesCategoriesRv;
      RecyclerView communitiesCategoriesRv = ViewBindings.findChildViewById(rootView, id);
      if (communitiesCategoriesRv == null) {
        break missingId;
      }

      id = R.id.liccSeeAllTv;
      TextView liccSeeAllTv = ViewBindings.findChildViewById(rootView, id);
      if (liccSeeAllTv == null) {
        break missingId;
      }

      id = R.id.liccTitleTv;
      TextView liccTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (liccTitleTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast requires the layout's root to
      // be a ConstraintLayout.
      return new ListItemCommunitiesCategoriesBinding((ConstraintLayout) rootView,
          communitiesCategoriesRv, liccSeeAllTv, liccTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
