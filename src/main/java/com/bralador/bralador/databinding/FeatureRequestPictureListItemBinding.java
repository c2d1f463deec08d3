/*
 * Gives typed access to a small item layout: an image inside a card wrapper plus a delete image
 * button, under a ConstraintLayout root. inflate builds the item and calls bind. bind checks the
 * three children in turn and returns a binding whose fields are all non-null, or throws naming the
 * first id it did not find.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FeatureRequestPictureListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton frBtnDelete;

  @NonNull
  public final ImageView frImage;

  @NonNull
  public final CardView frImageCardWrapper;

  private FeatureRequestPictureListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton frBtnDelete, @NonNull ImageView frImage,
      @NonNull CardView frImageCardWrapper) {
    this.rootView = rootView;
    this.frBtnDelete = frBtnDelete;
    this.frImage = frImage;
    this.frImageCardWrapper = frImageCardWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureRequestPictureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureRequestPictureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the list's parent with attachToParent false gives the item root layout params from
    // that parent without adding it to the parent.
    View root = inflater.inflate(R.layout.feature_request_picture_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureRequestPictureListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.frBtnDelete;
      // The delete button is checked first, so if several children are missing, the exception
      // names frBtnDelete.
      ImageButton frBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (frBtnDelete == null) {
        break missingId;
      }

      id = R.id.frImage;
      ImageView frImage = ViewBindings.findChildViewById(rootView, id);
      if (frImage == null) {
        break missingId;
      }

      id = R.id.frImageCardWrapper;
      // The card wrapper is checked last, even though frImage may be nested inside it; lookup
      // order follows the field order, not the view hierarchy.
      CardView frImageCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (frImageCardWrapper == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; any other root type fails this cast
      // with ClassCastException rather than the missing-view exception.
      return new FeatureRequestPictureListItemBinding((ConstraintLayout) rootView, frBtnDelete,
          frImage, frImageCardWrapper);
    }
    // id is the failed lookup's id, turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
