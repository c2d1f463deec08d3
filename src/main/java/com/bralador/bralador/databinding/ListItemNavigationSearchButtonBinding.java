/*
 * Holds typed references to a tab label TextView and a view called line under a LinearLayout root
 * from the list_item_navigation_search_button layout. The inflate overloads feed the inflated root
 * to bind. bind requires both children, in order, and throws a NullPointerException naming the
 * first one it cannot find.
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

public final class ListItemNavigationSearchButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any widget type carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTabName;

  private ListItemNavigationSearchButtonBinding(@NonNull LinearLayout rootView,
      @NonNull View line, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.line = line;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationSearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNavigationSearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached only through the explicit addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_navigation_search_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationSearchButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // line is checked first. If it is missing, id is R.id.line and tvTabName is never searched
    // for, so the error names only the first gap.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another ViewGroup type fails
      // with ClassCastException only once both children are found.
      return new ListItemNavigationSearchButtonBinding((LinearLayout) rootView, line, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
