/*
 * Binds a square product tile: three text views for a save percentage, subtitle and title, plus a
 * child LinearLayout, under a ConstraintLayout root that is also exposed as overlyViewGroup.
 * inflate inflates the tile layout and calls bind. bind looks up the three text views, then the
 * LinearLayout, stopping at the first id that is not found and throwing a NullPointerException
 * that names it. All five fields are set only when every lookup succeeds, and overlyViewGroup and
 * getRoot() return the same object.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemSquareProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lispSavePercentage;

  @NonNull
  public final TextView lispSubtitle;

  @NonNull
  public final TextView lispTitle;

  @NonNull
  public final ConstraintLayout overlyViewGroup;

  @NonNull
  public final LinearLayout rootViewGroup;

  private ListItemSquareProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lispSavePercentage, @NonNull TextView lispSubtitle,
      @NonNull TextView lispTitle, @NonNull ConstraintLayout overlyViewGroup,
      @NonNull LinearLayout rootViewGroup) {
    this.rootView = rootView;
    this.lispSavePercentage = lispSavePercentage;
    this.lispSubtitle = lispSubtitle;
    this.lispTitle = lispTitle;
    this.overlyViewGroup = overlyViewGroup;
    this.rootViewGroup = rootViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSquareProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSquareProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build layout params, but attaching happens on the next line, so it is done
    // at most once and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.list_item_square_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSquareProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.lispSavePercentage;
      TextView lispSavePercentage = ViewBindings.findChildViewById(rootView, id);
      if (lispSavePercentage == null) {
        break missingId;
      }

      id = R.id.lispSubtitle;
      TextView lispSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lispSubtitle == null) {
        break missingId;
      }

      id = R.id.lispTitle;
      TextView lispTitle = ViewBindings.findChildViewById(rootView, id);
      if (lispTitle == null) {
        break missingId;
      }

      // This is the root, cast rather than looked up; if the layout root is not a
      // ConstraintLayout, this throws ClassCastException after the three text views were already
      // found.
      ConstraintLayout overlyViewGroup = (ConstraintLayout) rootView;

      // rootViewGroup is a child found by id, not the root returned by getRoot(), and it is
      // checked last, so it is reported only when all three text views exist.
      id = R.id.rootViewGroup;
      LinearLayout rootViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (rootViewGroup == null) {
        break missingId;
      }

      return new ListItemSquareProductBinding((ConstraintLayout) rootView, lispSavePercentage,
          lispSubtitle, lispTitle, overlyViewGroup, rootViewGroup);
    }
    // With several views missing, the message names only the first in lookup order, for example
    // lispSubtitle if both it and lispTitle are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
