/*
 * Binds list_item_content_feed_header, whose whole layout is a single TextView; that root is
 * exposed both through getRoot and as titleTv, so there is no child lookup and no missing-ID
 * error.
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

public final class ListItemContentFeedHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleTv;

  private ListItemContentFeedHeaderBinding(@NonNull TextView rootView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContentFeedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContentFeedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_content_feed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContentFeedHeaderBinding bind(@NonNull View rootView) {
    // The explicit null check throws a NullPointerException with the message rootView before any
    // cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleTv and the root are the same TextView; a layout whose root is not a TextView fails here
    // with ClassCastException.
    TextView titleTv = (TextView) rootView;

    return new ListItemContentFeedHeaderBinding((TextView) rootView, titleTv);
  }
}
