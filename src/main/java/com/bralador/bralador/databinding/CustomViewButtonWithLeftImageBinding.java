/*
 * Binds the custom_view_button_with_left_image tree, a RelativeLayout root with five children:
 * center and paddingBetweenIconAndText as plain Views, an icon ImageView, a layout_text
 * LinearLayout and a text TextView. The inflate overloads create the tree and hand its root to
 * bind. bind finds each child by ID in order and builds the binding only when all five exist;
 * otherwise it throws with the name of the first missing ID.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class CustomViewButtonWithLeftImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * center and paddingBetweenIconAndText are typed only as View, so callers get no widget-specific
   * methods on them.
   */
  @NonNull
  public final View center;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final View paddingBetweenIconAndText;

  @NonNull
  public final TextView text;

  private CustomViewButtonWithLeftImageBinding(@NonNull RelativeLayout rootView,
      @NonNull View center, @NonNull ImageView icon, @NonNull LinearLayout layoutText,
      @NonNull View paddingBetweenIconAndText, @NonNull TextView text) {
    this.rootView = rootView;
    this.center = center;
    this.icon = icon;
    this.layoutText = layoutText;
    this.paddingBetweenIconAndText = paddingBetweenIconAndText;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewButtonWithLeftImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewButtonWithLeftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_button_with_left_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewButtonWithLeftImageBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The resource ID is layout_text while the field is layoutText; an error for this child
      // shows the underscored name.
      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.paddingBetweenIconAndText;
      View paddingBetweenIconAndText = ViewBindings.findChildViewById(rootView, id);
      if (paddingBetweenIconAndText == null) {
        break missingId;
      }

      // Last check: reaching the return means every child lookup succeeded.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups.
      return new CustomViewButtonWithLeftImageBinding((RelativeLayout) rootView, center, icon,
          layoutText, paddingBetweenIconAndText, text);
    }
    // Runs only after a break, when id holds the failing child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
