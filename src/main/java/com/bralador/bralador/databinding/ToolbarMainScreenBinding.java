/*
 * Wraps the toolbar_main_screen layout, whose root is a Toolbar; the binding makes no child
 * lookups and exposes that root both through getRoot and as mainScreenToolbar.
 * TraineeHeleprFragmentBinding binds an included copy of it through bind.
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

public final class ToolbarMainScreenBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same Toolbar instance as rootView.
   */
  @NonNull
  public final Toolbar mainScreenToolbar;

  private ToolbarMainScreenBinding(@NonNull Toolbar rootView, @NonNull Toolbar mainScreenToolbar) {
    this.rootView = rootView;
    this.mainScreenToolbar = mainScreenToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the Toolbar itself rather than parent.
    View root = inflater.inflate(R.layout.toolbar_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainScreenBinding bind(@NonNull View rootView) {
    // Null fails here with the message rootView; a view that is not a Toolbar fails on the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Toolbar mainScreenToolbar = (Toolbar) rootView;

    return new ToolbarMainScreenBinding((Toolbar) rootView, mainScreenToolbar);
  }
}
