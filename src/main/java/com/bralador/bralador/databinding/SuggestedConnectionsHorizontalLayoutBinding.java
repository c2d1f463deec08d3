/*
 * Binds the suggested_connections_horizontal_layout resource. inflate builds the tree, bind finds
 * a plain colour view, a title and a list by id, and the private constructor stores them. The root
 * ConstraintLayout is kept twice, once as the private root and once as the public schfRootView,
 * both the same object.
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

public final class SuggestedConnectionsHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class passes the lookup under this id.
   */
  @NonNull
  public final View schSectionColor;

  /**
   * Same object getRoot returns; it comes from the root itself, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout schfRootView;

  @NonNull
  public final TextView schfTitle;

  @NonNull
  public final RecyclerView suggestedConnectionsList;

  private SuggestedConnectionsHorizontalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View schSectionColor, @NonNull ConstraintLayout schfRootView,
      @NonNull TextView schfTitle, @NonNull RecyclerView suggestedConnectionsList) {
    this.rootView = rootView;
    this.schSectionColor = schSectionColor;
    this.schfRootView = schfRootView;
    this.schfTitle = schfTitle;
    this.suggestedConnectionsList = suggestedConnectionsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedConnectionsHorizontalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedConnectionsHorizontalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters; attachToParent true needs a non-null parent, or
    // addView below fails.
    View root = inflater.inflate(R.layout.suggested_connections_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedConnectionsHorizontalLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.schSectionColor;
      View schSectionColor = ViewBindings.findChildViewById(rootView, id);
      if (schSectionColor == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by findChildViewById, which searches only the
      // root's children. No missing-id error can name this view, and a root that is not a
      // ConstraintLayout throws ClassCastException here, before the title and list lookups.
      ConstraintLayout schfRootView = (ConstraintLayout) rootView;

      id = R.id.schfTitle;
      TextView schfTitle = ViewBindings.findChildViewById(rootView, id);
      if (schfTitle == null) {
        break missingId;
      }

      id = R.id.suggestedConnectionsList;
      RecyclerView suggestedConnectionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestedConnectionsList == null) {
        break missingId;
      }

      // The root and schfRootView arguments are the same cast of rootView.
      return new SuggestedConnectionsHorizontalLayoutBinding((ConstraintLayout) rootView,
          schSectionColor, schfRootView, schfTitle, suggestedConnectionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
