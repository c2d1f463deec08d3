/*
 * Wraps the custom_view_inline_readmore_textview layout in typed fields so callers can reach its
 * views without repeated lookups. Either inflate overload inflates the layout and hands the root
 * to bind. Callers that already hold the view can call bind directly. bind looks up the one
 * required child, textView, and throws if it is absent.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.customspantextview.SpanTextView;

public final class CustomViewInlineReadmoreTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child. Both fields therefore point to one LinearLayout.
   */
  @NonNull
  public final LinearLayout ReadMoreView;

  @NonNull
  public final SpanTextView textView;

  private CustomViewInlineReadmoreTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ReadMoreView, @NonNull SpanTextView textView) {
    this.rootView = rootView;
    this.ReadMoreView = ReadMoreView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewInlineReadmoreTextviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewInlineReadmoreTextviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets parent supply layout parameters
    // without attaching. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.custom_view_inline_readmore_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewInlineReadmoreTextviewBinding bind(@NonNull View rootView) {
    LinearLayout ReadMoreView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.textView;
      SpanTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CustomViewInlineReadmoreTextviewBinding((LinearLayout) rootView, ReadMoreView,
          textView);
    }
    // This line is reached only through the break, while id still holds R.id.textView, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
