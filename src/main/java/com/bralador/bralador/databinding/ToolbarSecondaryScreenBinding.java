/*
 * Wraps the toolbar_secondary_screen layout, whose root is a Toolbar, with no child lookups;
 * inflate builds it and bind casts the root, exposing it through getRoot and as
 * secondaryScreenToolbar.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

public final class ToolbarSecondaryScreenBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same Toolbar object as rootView.
   */
  @NonNull
  public final Toolbar secondaryScreenToolbar;

  private ToolbarSecondaryScreenBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar secondaryScreenToolbar) {
    this.rootView = rootView;
    this.secondaryScreenToolbar = secondaryScreenToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSecondaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSecondaryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the Toolbar as the returned view while parent lends layout params; addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_secondary_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSecondaryScreenBinding bind(@NonNull View rootView) {
    // Null fails here with the message rootView; a view that is not a Toolbar fails on the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Toolbar secondaryScreenToolbar = (Toolbar) rootView;

    return new ToolbarSecondaryScreenBinding((Toolbar) rootView, secondaryScreenToolbar);
  }
}
