/*
 * Wraps the list_item_select_country_info_title layout, which has a ConstraintLayout root and one
 * required TextView, liTitle. inflate builds the views and passes the root to bind. bind either
 * returns the wrapper or throws NullPointerException naming liTitle.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemSelectCountryInfoTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id name as in the country info item binding, but it is found in a different
   * layout, so each binding holds its own view.
   */
  @NonNull
  public final TextView liTitle;

  private ListItemSelectCountryInfoTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liTitle) {
    this.rootView = rootView;
    this.liTitle = liTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectCountryInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectCountryInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, if present, is used only to build layout
    // parameters.
    View root = inflater.inflate(R.layout.list_item_select_country_info_title, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectCountryInfoTitleBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Only liTitle is required, so a failed lookup can report nothing else.
    missingId: {
      id = R.id.liTitle;
      TextView liTitle = ViewBindings.findChildViewById(rootView, id);
      if (liTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ListItemSelectCountryInfoTitleBinding((ConstraintLayout) rootView, liTitle);
    }
    // Resolves the missing int id to its readable resource name before the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
