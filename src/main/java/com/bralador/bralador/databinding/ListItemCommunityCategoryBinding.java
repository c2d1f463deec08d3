/*
 * Binds list_item_community_category, a ConstraintLayout row with an ImageView, a CardView and two
 * TextViews, each exposed as a final field. inflate creates the row, adds it to a parent when
 * asked, and passes it to bind. bind finds the four children by ID and throws a
 * NullPointerException naming the first missing one. All fields are final, so the references fixed
 * at bind time never change for the life of the binding.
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

public final class ListItemCommunityCategoryBinding implements ViewBinding {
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

  private ListItemCommunityCategoryBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemCommunityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommunityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params during inflation; the actual attach
    // is done by addView so that bind receives the row's root.
    View root = inflater.inflate(R.layout.list_item_community_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommunityCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and later children are never searched, so the exception names
    // exactly one missing view even if several are absent.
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

      // The cast of the root to ConstraintLayout requires the layout's top element to be one.
      return new ListItemCommunityCategoryBinding((ConstraintLayout) rootView, liccCommunityImage,
          liccGroupImageCard, liccGroupName, liccMembers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
