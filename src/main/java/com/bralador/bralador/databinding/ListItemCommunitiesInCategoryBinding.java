/*
 * Binds list_item_communities_in_category, a ConstraintLayout row with an ImageView, a Guideline,
 * a CardView and three TextViews, each exposed as a final field. Callers get a binding through
 * inflate, which creates the row and delegates to bind, or by calling bind on a view that is
 * already inflated. bind resolves all six children by ID in field order and stops at the first
 * absent one. It then throws a NullPointerException with that view's resource name, so it never
 * returns a partly filled binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemCommunitiesInCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView licicCommunityImage;

  /**
   * The Guideline is looked up like any other child, so removing it from the layout makes bind
   * throw even though a Guideline is not drawn.
   */
  @NonNull
  public final Guideline licicCommunityImageGuideline;

  @NonNull
  public final TextView licicDescriptionTv;

  @NonNull
  public final CardView licicGroupImageCard;

  @NonNull
  public final TextView licicMembersTv;

  @NonNull
  public final TextView licicNameTv;

  private ListItemCommunitiesInCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView licicCommunityImage, @NonNull Guideline licicCommunityImageGuideline,
      @NonNull TextView licicDescriptionTv, @NonNull CardView licicGroupImageCard,
      @NonNull TextView licicMembersTv, @NonNull TextView licicNameTv) {
    this.rootView = rootView;
    this.licicCommunityImage = licicCommunityImage;
    this.licicCommunityImageGuideline = licicCommunityImageGuideline;
    this.licicDescriptionTv = licicDescriptionTv;
    this.licicGroupImageCard = licicGroupImageCard;
    this.licicMembersTv = licicMembersTv;
    this.licicNameTv = licicNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommunitiesInCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommunitiesInCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_communities_in_category, parent, false);
    // True here requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommunitiesInCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every search so that, on break, the error reports the child that
      // failed; a missing licicMembersTv is reported only if the first four lookups succeeded.
      id = R.id.licicCommunityImage;
      ImageView licicCommunityImage = ViewBindings.findChildViewById(rootView, id);
      if (licicCommunityImage == null) {
        break missingId;
      }

      id = R.id.licicCommunityImageGuideline;
      Guideline licicCommunityImageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (licicCommunityImageGuideline == null) {
        break missingId;
      }

      id = R.id.licicDescriptionTv;
      TextView licicDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (licicDescriptionTv == null) {
        break missingId;
      }

      id = R.id.licicGroupImageCard;
      CardView licicGroupImageCard = ViewBindings.findChildViewById(rootView, id);
      if (licicGroupImageCard == null) {
        break missingId;
      }

      id = R.id.licicMembersTv;
      TextView licicMembersTv = ViewBindings.findChildViewById(rootView, id);
      if (licicMembersTv == null) {
        break missingId;
      }

      id = R.id.licicNameTv;
      TextView licicNameTv = ViewBindings.findChildViewById(rootView, id);
      if (licicNameTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast matches the type of the rootView field; a layout whose root is
      // another type fails here instead of later at use.
      return new ListItemCommunitiesInCategoryBinding((ConstraintLayout) rootView,
          licicCommunityImage, licicCommunityImageGuideline, licicDescriptionTv,
          licicGroupImageCard, licicMembersTv, licicNameTv);
    }
    // getResourceName turns the integer ID back into its name, so the message identifies the view
    // in the layout rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
