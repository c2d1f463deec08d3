/*
 * Wraps the nav_bar_text_badge layout, whose root is itself its only view, a TextView. bind
 * performs no child lookups: it rejects null, casts the root and uses that one object for both
 * rootView and nbnbUnreadCountTv.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

public final class NavBarTextBadgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This refers to the same TextView that getRoot() returns.
   */
  @NonNull
  public final TextView nbnbUnreadCountTv;

  private NavBarTextBadgeBinding(@NonNull TextView rootView, @NonNull TextView nbnbUnreadCountTv) {
    this.rootView = rootView;
    this.nbnbUnreadCountTv = nbnbUnreadCountTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarTextBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBarTextBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; adding it to the parent happens next and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_bar_text_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBarTextBadgeBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at run time, so this check gives a clear exception
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is not a TextView, this cast throws ClassCastException.
    TextView nbnbUnreadCountTv = (TextView) rootView;

    return new NavBarTextBadgeBinding((TextView) rootView, nbnbUnreadCountTv);
  }
}
