/*
 * Binds the custom_view_new_message_button layout: a FrameLayout root holding one required
 * TextView, tvMainText. inflate creates the views and passes the root to bind. bind returns the
 * binding, or throws when tvMainText cannot be found.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class CustomViewNewMessageButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMainText;

  private CustomViewNewMessageButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvMainText) {
    this.rootView = rootView;
    this.tvMainText = tvMainText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewNewMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewNewMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only provides layout parameters. Attaching happens below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_view_new_message_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewNewMessageButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMainText;
      TextView tvMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check. A layout with another root type fails
      // here with ClassCastException, not with the missing-view message.
      return new CustomViewNewMessageButtonBinding((FrameLayout) rootView, tvMainText);
    }
    // id can only be R.id.tvMainText here, since that is the single lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
