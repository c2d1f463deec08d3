/*
 * Wraps the RelativeLayout row inflated from list_item_buddy_experience and exposes its four child
 * views as final fields, so callers need no lookups of their own. Either inflate overload builds
 * the view tree and hands it to bind. bind resolves every child by ID and stops with a
 * NullPointerException naming the first ID it cannot find. The binding only holds references;
 * callers attach, fill in and discard the views.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemBuddyExperienceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTitle;

  private ListItemBuddyExperienceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivSelected, @NonNull View topLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivSelected = ivSelected;
    this.topLine = topLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBuddyExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBuddyExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent without adding the view, so bind receives the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_buddy_experience, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBuddyExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ListItemBuddyExperienceBinding((RelativeLayout) rootView, icon, ivSelected,
          topLine, tvTitle);
    }
    // Reached only by a break, so a missing ivSelected, for example, is reported by its resource
    // name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
