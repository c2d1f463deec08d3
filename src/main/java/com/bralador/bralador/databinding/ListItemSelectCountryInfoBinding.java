/*
 * Wraps the list_item_select_country_info layout around one TextView, liTitle, under a
 * ConstraintLayout root. inflate produces the views and delegates to bind. bind resolves liTitle
 * or throws NullPointerException naming it.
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

public final class ListItemSelectCountryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the liTitle id name with the country info title binding. Each class looks it up only
   * inside its own inflated root, so the two do not conflict.
   */
  @NonNull
  public final TextView liTitle;

  private ListItemSelectCountryInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemSelectCountryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectCountryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; a non-null parent only provides layout parameters.
    View root = inflater.inflate(R.layout.list_item_select_country_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView has no null check here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectCountryInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // One lookup, so a break always reports liTitle.
    missingId: {
      id = R.id.liTitle;
      TextView liTitle = ViewBindings.findChildViewById(rootView, id);
      if (liTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ListItemSelectCountryInfoBinding((ConstraintLayout) rootView, liTitle);
    }
    // Converts the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
