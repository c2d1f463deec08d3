/*
 * Binds profile_reaction_layout, rooted at a FrameLayout, to a LinearLayout and four TextViews.
 * inflate builds the views and passes the root to bind, which finds each child in field order. The
 * binding is constructed only after all five are found; otherwise bind throws a
 * NullPointerException naming the first missing ID. The root is never looked up, only cast when
 * the instance is created.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ProfileReactionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fopReactionsLayout;

  @NonNull
  public final TextView prlBeenThereCellTv;

  @NonNull
  public final TextView prlHelpfulCellTv;

  @NonNull
  public final TextView prlLovedCellTv;

  @NonNull
  public final TextView prlReactionsTitleTv;

  /**
   * Private so every instance comes from bind, with all five children already found and non-null.
   */
  private ProfileReactionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fopReactionsLayout, @NonNull TextView prlBeenThereCellTv,
      @NonNull TextView prlHelpfulCellTv, @NonNull TextView prlLovedCellTv,
      @NonNull TextView prlReactionsTitleTv) {
    this.rootView = rootView;
    this.fopReactionsLayout = fopReactionsLayout;
    this.prlBeenThereCellTv = prlBeenThereCellTv;
    this.prlHelpfulCellTv = prlHelpfulCellTv;
    this.prlLovedCellTv = prlLovedCellTv;
    this.prlReactionsTitleTv = prlReactionsTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileReactionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileReactionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own FrameLayout root instead of parent; the manual
    // addView afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_reaction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileReactionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // The result is typed by the local variable, so a view with this ID but of another type
      // fails with ClassCastException rather than the missing-view error.
      LinearLayout fopReactionsLayout = ViewBindings.findChildViewById(rootView, R.id.fopReactionsLayout);
      if (fopReactionsLayout == null) {
        id = R.id.fopReactionsLayout;
        break missingId;
      }

      TextView prlBeenThereCellTv = ViewBindings.findChildViewById(rootView, R.id.prlBeenThereCellTv);
      if (prlBeenThereCellTv == null) {
        id = R.id.prlBeenThereCellTv;
        break missingId;
      }

      TextView prlHelpfulCellTv = ViewBindings.findChildViewById(rootView, R.id.prlHelpfulCellTv);
      if (prlHelpfulCellTv == null) {
        id = R.id.prlHelpfulCellTv;
        break missingId;
      }

      TextView prlLovedCellTv = ViewBindings.findChildViewById(rootView, R.id.prlLovedCellTv);
      if (prlLovedCellTv == null) {
        id = R.id.prlLovedCellTv;
        break missingId;
      }

      TextView prlReactionsTitleTv = ViewBindings.findChildViewById(rootView, R.id.prlReactionsTitleTv);
      if (prlReactionsTitleTv == null) {
        id = R.id.prlReactionsTitleTv;
        break missingId;
      }

      // The FrameLayout cast happens only here, after every lookup, so a missing child is reported
      // before a wrong root type would be.
      return new ProfileReactionLayoutBinding((FrameLayout) rootView, fopReactionsLayout,
          prlBeenThereCellTv, prlHelpfulCellTv, prlLovedCellTv, prlReactionsTitleTv);
    }
    // Only the first missing ID in lookup order reaches the message, e.g.
    // "com.bralador.bralador:id/prlHelpfulCellTv" when that view and later ones are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
