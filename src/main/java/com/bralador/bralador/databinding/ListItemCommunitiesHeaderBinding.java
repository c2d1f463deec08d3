/*
 * Binds list_item_communities_header, a ConstraintLayout row whose single required child is the
 * TextView exposed as lichTitleTv. inflate builds the tree and delegates to bind, which finds that
 * child by ID or throws a NullPointerException naming its resource.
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

public final class ListItemCommunitiesHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lichTitleTv;

  private ListItemCommunitiesHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lichTitleTv) {
    this.rootView = rootView;
    this.lichTitleTv = lichTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommunitiesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommunitiesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater so that the returned view is the row
    // itself and not the parent; the row is added below only when requested.
    View root = inflater.inflate(R.layout.list_item_communities_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommunitiesHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any break from this block means lichTitleTv was absent, so id always
      // names it in the error.
      id = R.id.lichTitleTv;
      TextView lichTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lichTitleTv == null) {
        break missingId;
      }

      return new ListItemCommunitiesHeaderBinding((ConstraintLayout) rootView, lichTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
