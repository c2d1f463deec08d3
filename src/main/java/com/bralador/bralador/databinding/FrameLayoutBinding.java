/*
 * Wraps the frame_layout resource, whose root is a single FrameLayout, exposing it both as the
 * root and as myCommunitiesHomeFragment. inflate inflates it unattached, optionally adds it to a
 * parent, and calls bind, which only casts the root.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

public final class FrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as rootView; bind assigns one cast view to both.
   */
  @NonNull
  public final FrameLayout myCommunitiesHomeFragment;

  private FrameLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout myCommunitiesHomeFragment) {
    this.rootView = rootView;
    this.myCommunitiesHomeFragment = myCommunitiesHomeFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so root is the FrameLayout itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameLayoutBinding bind(@NonNull View rootView) {
    // Explicit check, since casting null would not throw and would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout myCommunitiesHomeFragment = (FrameLayout) rootView;

    return new FrameLayoutBinding((FrameLayout) rootView, myCommunitiesHomeFragment);
  }
}
