/*
 * Wraps a LinearLayout header holding one TextView, stepsInCommon. Both inflate overloads pass the
 * inflated root to bind. bind finds the text by id and fails rather than return a binding without
 * it.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class LayoutInitiateConversationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepsInCommon;

  private LayoutInitiateConversationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepsInCommon) {
    this.rootView = rootView;
    this.stepsInCommon = stepsInCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitiateConversationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitiateConversationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. The root is attached below when requested, so bind
    // receives this layout's root, not the parent.
    View root = inflater.inflate(R.layout.layout_initiate_conversation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitiateConversationHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only one lookup, so the message can only name stepsInCommon.
    missingId: {
      id = R.id.stepsInCommon;
      TextView stepsInCommon = ViewBindings.findChildViewById(rootView, id);
      if (stepsInCommon == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new LayoutInitiateConversationHeaderBinding((LinearLayout) rootView, stepsInCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
