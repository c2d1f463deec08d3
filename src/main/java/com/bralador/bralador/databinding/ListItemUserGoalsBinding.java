/*
 * Gives typed access to the list_item_user_goals layout: a ConstraintLayout root that is also
 * exposed as liguItemContainer, plus a chevron image, two text views, a progress bar and a title
 * container. inflate creates the hierarchy and hands it to bind. bind takes the container from the
 * root, then looks up the five children in declaration order. The binding is built only when all
 * five are present; otherwise bind throws an error naming the first missing id.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * Instances come only from bind through the private constructor, so every field is non-null and
 * never reassigned.
 */
public final class ListItemUserGoalsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout liguItemContainer;

  @NonNull
  public final ImageView liugChevron;

  @NonNull
  public final TextView liugNewItems;

  @NonNull
  public final ProgressBar liugProgressBar;

  @NonNull
  public final TextView liugTitle;

  @NonNull
  public final LinearLayout liugTitleContainer;

  private ListItemUserGoalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout liguItemContainer, @NonNull ImageView liugChevron,
      @NonNull TextView liugNewItems, @NonNull ProgressBar liugProgressBar,
      @NonNull TextView liugTitle, @NonNull LinearLayout liugTitleContainer) {
    this.rootView = rootView;
    this.liguItemContainer = liguItemContainer;
    this.liugChevron = liugChevron;
    this.liugNewItems = liugNewItems;
    this.liugProgressBar = liugProgressBar;
    this.liugTitle = liugTitle;
    this.liugTitleContainer = liugTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens below, and with attachToParent true
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_item_user_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserGoalsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Taken by cast rather than lookup because the container is the root itself; a root of
      // another type fails here before any child is checked.
      ConstraintLayout liguItemContainer = (ConstraintLayout) rootView;

      id = R.id.liugChevron;
      ImageView liugChevron = ViewBindings.findChildViewById(rootView, id);
      if (liugChevron == null) {
        break missingId;
      }

      id = R.id.liugNewItems;
      TextView liugNewItems = ViewBindings.findChildViewById(rootView, id);
      if (liugNewItems == null) {
        break missingId;
      }

      // For example, if liugNewItems is present but liugProgressBar and liugTitle are missing, the
      // checks stop here and the error names liugProgressBar.
      id = R.id.liugProgressBar;
      ProgressBar liugProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (liugProgressBar == null) {
        break missingId;
      }

      id = R.id.liugTitle;
      TextView liugTitle = ViewBindings.findChildViewById(rootView, id);
      if (liugTitle == null) {
        break missingId;
      }

      id = R.id.liugTitleContainer;
      LinearLayout liugTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (liugTitleContainer == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so the constructor receives no null view.
      return new ListItemUserGoalsBinding((ConstraintLayout) rootView, liguItemContainer, liugChevron,
          liugNewItems, liugProgressBar, liugTitle, liugTitleContainer);
    }
    // id holds the lookup that failed, and getResourceName expands it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
