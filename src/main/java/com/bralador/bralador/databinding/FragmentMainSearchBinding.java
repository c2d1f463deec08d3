/*
 * Binds the fragment_main_search layout, which exposes no child views, so the binding holds only
 * its RelativeLayout root. inflate inflates unattached, optionally adds the root to a parent, and
 * calls bind, which only checks and casts the root.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

public final class FragmentMainSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentMainSearchBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSearchBinding bind(@NonNull View rootView) {
    // With no children to look up there is no labelled block, and a null root is the only failure
    // reported with its own message. A non-null root of any type other than RelativeLayout fails
    // at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMainSearchBinding((RelativeLayout) rootView);
  }
}
