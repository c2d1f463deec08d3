/*
 * Binds the custom_view_reactions layout: a RelativeLayout root that contains four ImageViews
 * (beenThere, bulb, dummyBulb and heart), a TextView reactionCount and a RelativeLayout
 * reactionsContainer below it. inflate creates the views and passes the root to bind. bind looks
 * up the six children by ID in that order and throws, naming the first missing one. A returned
 * binding has all six fields set.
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

public final class CustomViewReactionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView beenThere;

  @NonNull
  public final ImageView bulb;

  /**
   * dummyBulb is required like the other images. bind throws if dummyBulb is absent, so it cannot
   * be dropped from the layout without changing bind.
   */
  @NonNull
  public final ImageView dummyBulb;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final TextView reactionCount;

  /**
   * This is a separate field from getRoot's rootView, even though both are RelativeLayouts.
   * reactionsContainer comes from an ID lookup, while rootView is the inflated root itself.
   */
  @NonNull
  public final RelativeLayout reactionsContainer;

  private CustomViewReactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView beenThere, @NonNull ImageView bulb, @NonNull ImageView dummyBulb,
      @NonNull ImageView heart, @NonNull TextView reactionCount,
      @NonNull RelativeLayout reactionsContainer) {
    this.rootView = rootView;
    this.beenThere = beenThere;
    this.bulb = bulb;
    this.dummyBulb = dummyBulb;
    this.heart = heart;
    this.reactionCount = reactionCount;
    this.reactionsContainer = reactionsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, since attaching is done below by addView. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.custom_view_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewReactionsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, with reactionCount absent, the four image
    // lookups pass, id stays at R.id.reactionCount, reactionsContainer is never searched, and the
    // message names reactionCount.
    int id;
    missingId: {
      id = R.id.beenThere;
      ImageView beenThere = ViewBindings.findChildViewById(rootView, id);
      if (beenThere == null) {
        break missingId;
      }

      id = R.id.bulb;
      ImageView bulb = ViewBindings.findChildViewById(rootView, id);
      if (bulb == null) {
        break missingId;
      }

      id = R.id.dummyBulb;
      ImageView dummyBulb = ViewBindings.findChildViewById(rootView, id);
      if (dummyBulb == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.reactionCount;
      TextView reactionCount = ViewBindings.findChildViewById(rootView, id);
      if (reactionCount == null) {
        break missingId;
      }

      id = R.id.reactionsContainer;
      RelativeLayout reactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactionsContainer == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeeded. The unchecked cast means a layout
      // root that is not a RelativeLayout throws ClassCastException here.
      return new CustomViewReactionsBinding((RelativeLayout) rootView, beenThere, bulb, dummyBulb,
          heart, reactionCount, reactionsContainer);
    }
    // getResourceName converts the failing integer ID into its resource name, so the exception
    // message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
