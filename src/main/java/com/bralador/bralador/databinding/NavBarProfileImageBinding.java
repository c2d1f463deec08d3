/*
 * Wraps the nav_bar_profile_image layout, whose root is itself the only view, an ImageView. bind
 * does no child lookups: it checks for null, casts the root and stores the same object as both
 * rootView and nbpiUserIv.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

public final class NavBarProfileImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * nbpiUserIv and getRoot() both return the root ImageView.
   */
  @NonNull
  public final ImageView nbpiUserIv;

  private NavBarProfileImageBinding(@NonNull ImageView rootView, @NonNull ImageView nbpiUserIv) {
    this.rootView = rootView;
    this.nbpiUserIv = nbpiUserIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBarProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; it is attached below if requested.
    View root = inflater.inflate(R.layout.nav_bar_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBarProfileImageBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check gives a named exception for a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the root is not an ImageView.
    ImageView nbpiUserIv = (ImageView) rootView;

    return new NavBarProfileImageBinding((ImageView) rootView, nbpiUserIv);
  }
}
