/*
 * Wraps the reaction header row, a LinearLayout with a totalCount TextView plus been, bulb and
 * heart pairs, each made of a count TextView and its own LinearLayout. inflate builds the row and
 * hands it to bind, which may also wrap an already inflated tree. bind checks the seven children
 * in a fixed order. It either returns a binding whose fields all point at found views or throws
 * NullPointerException naming the first ID it could not find.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemHeaderReactionUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beenCount;

  @NonNull
  public final LinearLayout beenLayout;

  @NonNull
  public final TextView bulbCount;

  @NonNull
  public final LinearLayout bulbLayout;

  @NonNull
  public final TextView heartCount;

  @NonNull
  public final LinearLayout heartLayout;

  @NonNull
  public final TextView totalCount;

  /**
   * The constructor is private, so bind is the only way to create an instance and its presence
   * checks cannot be skipped.
   */
  private ListItemHeaderReactionUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beenCount, @NonNull LinearLayout beenLayout, @NonNull TextView bulbCount,
      @NonNull LinearLayout bulbLayout, @NonNull TextView heartCount,
      @NonNull LinearLayout heartLayout, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.beenCount = beenCount;
    this.beenLayout = beenLayout;
    this.bulbCount = bulbCount;
    this.bulbLayout = bulbLayout;
    this.heartCount = heartCount;
    this.heartLayout = heartLayout;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderReactionUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderReactionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. Attaching is manual and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_header_reaction_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderReactionUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order beenCount, beenLayout, bulbCount, bulbLayout, heartCount,
    // heartLayout, totalCount. For example, with heartCount and totalCount both absent, id ends as
    // R.id.heartCount and totalCount is never searched.
    missingId: {
      TextView beenCount = ViewBindings.findChildViewById(rootView, R.id.beenCount);
      if (beenCount == null) {
        id = R.id.beenCount;
        break missingId;
      }

      LinearLayout beenLayout = ViewBindings.findChildViewById(rootView, R.id.beenLayout);
      if (beenLayout == null) {
        id = R.id.beenLayout;
        break missingId;
      }

      TextView bulbCount = ViewBindings.findChildViewById(rootView, R.id.bulbCount);
      if (bulbCount == null) {
        id = R.id.bulbCount;
        break missingId;
      }

      LinearLayout bulbLayout = ViewBindings.findChildViewById(rootView, R.id.bulbLayout);
      if (bulbLayout == null) {
        id = R.id.bulbLayout;
        break missingId;
      }

      TextView heartCount = ViewBindings.findChildViewById(rootView, R.id.heartCount);
      if (heartCount == null) {
        id = R.id.heartCount;
        break missingId;
      }

      LinearLayout heartLayout = ViewBindings.findChildViewById(rootView, R.id.heartLayout);
      if (heartLayout == null) {
        id = R.id.heartLayout;
        break missingId;
      }

      TextView totalCount = ViewBindings.findChildViewById(rootView, R.id.totalCount);
      if (totalCount == null) {
        id = R.id.totalCount;
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type that has all seven children
      // fails here with ClassCastException.
      return new ListItemHeaderReactionUserBinding((LinearLayout) rootView, beenCount, beenLayout,
          bulbCount, bulbLayout, heartCount, heartLayout, totalCount);
    }
    // Every path to this line assigns id right before breaking, which is why Java accepts reading
    // it here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
