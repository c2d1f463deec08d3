/*
 * Wraps one inflated settings row so callers reach its arrow icon and title text through typed
 * fields instead of repeated id lookups. Both inflate overloads inflate the row layout and pass
 * its root to bind, which looks up each child by id and either builds the binding or throws,
 * naming the first id it could not find. The root must be a ConstraintLayout, and settingsItemRoot
 * is that same root object, so it and getRoot() refer to one view.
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

public final class ListItemSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout settingsItemRoot;

  @NonNull
  public final TextView title;

  private ListItemSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout settingsItemRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.settingsItemRoot = settingsItemRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent is available to turn the layout's root attributes into layout
    // params, and the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it, while attaching is always
    // false here; the add below does the attaching, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself is this view; a root of another type fails
      // this cast with ClassCastException once ivArrow has been found.
      ConstraintLayout settingsItemRoot = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemSettingsBinding((ConstraintLayout) rootView, ivArrow, settingsItemRoot,
          title);
    }
    // getResourceName returns the full package:type/entry name, so a missing title shows up in the
    // message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
