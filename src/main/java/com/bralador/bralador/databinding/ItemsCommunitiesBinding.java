/*
 * Wraps a ConstraintLayout holding an image inside a CardView and two TextViews. inflate builds
 * the tree and delegates to bind. bind finds each child by id and passes them to the private
 * constructor, so a binding exists only when all four views do.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ItemsCommunitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liccCommunityImage;

  @NonNull
  public final CardView liccGroupImageCard;

  @NonNull
  public final TextView liccGroupName;

  @NonNull
  public final TextView liccMembers;

  private ItemsCommunitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView liccCommunityImage, @NonNull CardView liccGroupImageCard,
      @NonNull TextView liccGroupName, @NonNull TextView liccMembers) {
    this.rootView = rootView;
    this.liccCommunityImage = liccCommunityImage;
    this.liccGroupImageCard = liccGroupImageCard;
    this.liccGroupName = liccGroupName;
    this.liccMembers = liccMembers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the view is attached below, and only if
    // attachToParent is set. That keeps root as this layout's own root for bind.
    View root = inflater.inflate(R.layout.items_communities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsCommunitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks here with id set to that view. If liccGroupName and liccMembers are
    // both missing, liccGroupName is reported because it is looked up first.
    missingId: {
      id = R.id.liccCommunityImage;
      ImageView liccCommunityImage = ViewBindings.findChildViewById(rootView, id);
      if (liccCommunityImage == null) {
        break missingId;
      }

      id = R.id.liccGroupImageCard;
      CardView liccGroupImageCard = ViewBindings.findChildViewById(rootView, id);
      if (liccGroupImageCard == null) {
        break missingId;
      }

      id = R.id.liccGroupName;
      TextView liccGroupName = ViewBindings.findChildViewById(rootView, id);
      if (liccGroupName == null) {
        break missingId;
      }

      id = R.id.liccMembers;
      TextView liccMembers = ViewBindings.findChildViewById(rootView, id);
      if (liccMembers == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemsCommunitiesBinding((ConstraintLayout) rootView, liccCommunityImage,
          liccGroupImageCard, liccGroupName, liccMembers);
    }
    // Only reachable by a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
