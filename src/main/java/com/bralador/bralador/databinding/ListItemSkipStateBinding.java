/*
 * Wraps a list row that has no child views to bind, and gives typed access only to its
 * ConstraintLayout root. inflate inflates the layout, attaches it when asked, and returns bind's
 * result, which casts the root without any lookups.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

public final class ListItemSkipStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListItemSkipStateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSkipStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSkipStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next line, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.list_item_skip_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSkipStateBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check is the only validation, and a non-null
    // root of another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemSkipStateBinding((ConstraintLayout) rootView);
  }
}
