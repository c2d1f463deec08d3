/*
 * Binds the list_item_profile_community layout into typed final fields, so callers reach each
 * child view without doing their own lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind can also be called on a view that is already inflated. It finds five
 * children by ID under a ConstraintLayout root and hands them to the private constructor. If any
 * child is absent, bind stops at the first one and throws, so a binding object only ever exists
 * with every field set.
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

public final class ListItemProfileCommunityBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private, unlike the child fields, and is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lipcCommunityData;

  @NonNull
  public final ImageView lipcCommunityImage;

  @NonNull
  public final CardView lipcCommunityImageCard;

  @NonNull
  public final TextView lipcCommunityName;

  @NonNull
  public final TextView lipcSharedSteps;

  private ListItemProfileCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lipcCommunityData, @NonNull ImageView lipcCommunityImage,
      @NonNull CardView lipcCommunityImageCard, @NonNull TextView lipcCommunityName,
      @NonNull TextView lipcSharedSteps) {
    this.rootView = rootView;
    this.lipcCommunityData = lipcCommunityData;
    this.lipcCommunityImage = lipcCommunityImage;
    this.lipcCommunityImageCard = lipcCommunityImageCard;
    this.lipcCommunityName = lipcCommunityName;
    this.lipcSharedSteps = lipcSharedSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is inflated without a parent's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout parameters; attaching is
    // never done by the inflater. The root is added by hand below, so calling with attachToParent
    // true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_profile_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileCommunityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Each lookup writes id before it searches, so when a break leaves the block, id still names
      // the view that was not found. With two children missing, only the earlier one in this order
      // (lipcCommunityData first) is reported.
      id = R.id.lipcCommunityData;
      LinearLayout lipcCommunityData = ViewBindings.findChildViewById(rootView, id);
      if (lipcCommunityData == null) {
        break missingId;
      }

      id = R.id.lipcCommunityImage;
      ImageView lipcCommunityImage = ViewBindings.findChildViewById(rootView, id);
      if (lipcCommunityImage == null) {
        break missingId;
      }

      id = R.id.lipcCommunityImageCard;
      CardView lipcCommunityImageCard = ViewBindings.findChildViewById(rootView, id);
      if (lipcCommunityImageCard == null) {
        break missingId;
      }

      id = R.id.lipcCommunityName;
      TextView lipcCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (lipcCommunityName == null) {
        break missingId;
      }

      id = R.id.lipcSharedSteps;
      TextView lipcSharedSteps = ViewBindings.findChildViewById(rootView, id);
      if (lipcSharedSteps == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new ListItemProfileCommunityBinding((ConstraintLayout) rootView, lipcCommunityData,
          lipcCommunityImage, lipcCommunityImageCard, lipcCommunityName, lipcSharedSteps);
    }
    // Reached only through a break. Turns the numeric ID into its resource name, in the
    // package:id/entry form, for example com.bralador.bralador:id/lipcSharedSteps, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
