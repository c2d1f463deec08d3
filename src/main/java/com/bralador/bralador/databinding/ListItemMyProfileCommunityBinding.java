/*
 * Holds typed references to the six child views of the list_item_my_profile_community layout and
 * its ConstraintLayout root. Either inflate overload inflates the layout and hands the root to
 * bind. bind finds each child by id in declaration order and builds the object only once all are
 * present. The first absent child stops the search and becomes a NullPointerException carrying its
 * resource name. The fields are final, so a binding always points at the views it was built with.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemMyProfileCommunityBinding implements ViewBinding {
  /**
   * Same view that getRoot returns. The cast in bind requires the layout root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout limpcCommunityData;

  @NonNull
  public final ImageView limpcCommunityImage;

  @NonNull
  public final CardView limpcCommunityImageCard;

  @NonNull
  public final TextView limpcCommunityName;

  @NonNull
  public final ImageView limpcEditIv;

  @NonNull
  public final TextView limpcSharedSteps;

  /**
   * Only bind calls this, after confirming every child reference is non-null.
   */
  private ListItemMyProfileCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout limpcCommunityData, @NonNull ImageView limpcCommunityImage,
      @NonNull CardView limpcCommunityImageCard, @NonNull TextView limpcCommunityName,
      @NonNull ImageView limpcEditIv, @NonNull TextView limpcSharedSteps) {
    this.rootView = rootView;
    this.limpcCommunityData = limpcCommunityData;
    this.limpcCommunityImage = limpcCommunityImage;
    this.limpcCommunityImageCard = limpcCommunityImageCard;
    this.limpcCommunityName = limpcCommunityName;
    this.limpcEditIv = limpcEditIv;
    this.limpcSharedSteps = limpcSharedSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyProfileCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyProfileCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true, so the returned object is
    // the layout root and not the parent. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_my_profile_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyProfileCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null, leaving its id in id for the
    // error. For example, if limpcEditIv is absent, the four earlier views are found, id is
    // R.id.limpcEditIv, and limpcSharedSteps is never searched for.
    missingId: {
      id = R.id.limpcCommunityData;
      LinearLayout limpcCommunityData = ViewBindings.findChildViewById(rootView, id);
      if (limpcCommunityData == null) {
        break missingId;
      }

      id = R.id.limpcCommunityImage;
      ImageView limpcCommunityImage = ViewBindings.findChildViewById(rootView, id);
      if (limpcCommunityImage == null) {
        break missingId;
      }

      id = R.id.limpcCommunityImageCard;
      CardView limpcCommunityImageCard = ViewBindings.findChildViewById(rootView, id);
      if (limpcCommunityImageCard == null) {
        break missingId;
      }

      id = R.id.limpcCommunityName;
      TextView limpcCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (limpcCommunityName == null) {
        break missingId;
      }

      id = R.id.limpcEditIv;
      ImageView limpcEditIv = ViewBindings.findChildViewById(rootView, id);
      if (limpcEditIv == null) {
        break missingId;
      }

      id = R.id.limpcSharedSteps;
      TextView limpcSharedSteps = ViewBindings.findChildViewById(rootView, id);
      if (limpcSharedSteps == null) {
        break missingId;
      }

      // This is the only exit that returns normally, and it is reached only when all six children
      // exist.
      return new ListItemMyProfileCommunityBinding((ConstraintLayout) rootView, limpcCommunityData,
          limpcCommunityImage, limpcCommunityImageCard, limpcCommunityName, limpcEditIv,
          limpcSharedSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the stored integer id back into a readable name, so the message names
    // the view instead of a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
