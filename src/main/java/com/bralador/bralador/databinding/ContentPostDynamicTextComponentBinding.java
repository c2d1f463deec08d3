/*
 * Binds the content_post_dynamic_text_component layout, whose root is a single TextView exposed
 * only through getRoot(); inflate builds it and defers to bind, which checks for null and casts.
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

public final class ContentPostDynamicTextComponentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ContentPostDynamicTextComponentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostDynamicTextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostDynamicTextComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the TextView, not parent; parent, when given, still
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.content_post_dynamic_text_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostDynamicTextComponentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException; no ID lookups happen because the
    // TextView has no children.
    return new ContentPostDynamicTextComponentBinding((TextView) rootView);
  }
}
