/*
 * Wraps the list_item_user_goals_achived layout, whose ConstraintLayout root also serves as the
 * item container. bind takes the container straight from the root, looks up liugaChevron and then
 * liugaTitle, and throws an error naming whichever is missing first. Both inflate overloads end in
 * bind.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * liguItemContainer and getRoot return the same ConstraintLayout object, because bind passes the
 * root for both.
 */
public final class ListItemUserGoalsAchivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout liguItemContainer;

  @NonNull
  public final ImageView liugaChevron;

  @NonNull
  public final TextView liugaTitle;

  private ListItemUserGoalsAchivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout liguItemContainer, @NonNull ImageView liugaChevron,
      @NonNull TextView liugaTitle) {
    this.rootView = rootView;
    this.liguItemContainer = liguItemContainer;
    this.liugaChevron = liugaChevron;
    this.liugaTitle = liugaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserGoalsAchivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserGoalsAchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.list_item_user_goals_achived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserGoalsAchivedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // No lookup is needed because the container is the root itself; the cast also makes a root
      // of another type fail here, before any child is checked.
      ConstraintLayout liguItemContainer = (ConstraintLayout) rootView;

      id = R.id.liugaChevron;
      ImageView liugaChevron = ViewBindings.findChildViewById(rootView, id);
      if (liugaChevron == null) {
        break missingId;
      }

      id = R.id.liugaTitle;
      TextView liugaTitle = ViewBindings.findChildViewById(rootView, id);
      if (liugaTitle == null) {
        break missingId;
      }

      return new ListItemUserGoalsAchivedBinding((ConstraintLayout) rootView, liguItemContainer,
          liugaChevron, liugaTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
