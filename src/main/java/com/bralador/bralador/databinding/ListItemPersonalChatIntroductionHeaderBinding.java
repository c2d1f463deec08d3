/*
 * Binds the introduction-header list item, whose FrameLayout root holds one required text view.
 * Inflation always ends in bind, which checks for that text view and throws with its resource name
 * if it is absent. Otherwise it stores the root twice: once as the root and once as
 * messageBackground.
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

public final class ListItemPersonalChatIntroductionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lipcihMessage;

  @NonNull
  public final FrameLayout messageBackground;

  private ListItemPersonalChatIntroductionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView lipcihMessage, @NonNull FrameLayout messageBackground) {
    this.rootView = rootView;
    this.lipcihMessage = lipcihMessage;
    this.messageBackground = messageBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPersonalChatIntroductionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPersonalChatIntroductionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done in the next step so that bind
    // gets the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_personal_chat_introduction_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPersonalChatIntroductionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.lipcihMessage;
      TextView lipcihMessage = ViewBindings.findChildViewById(rootView, id);
      if (lipcihMessage == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root fills this field by cast
      // instead of by lookup. This view can therefore never be the one reported as missing.
      FrameLayout messageBackground = (FrameLayout) rootView;

      return new ListItemPersonalChatIntroductionHeaderBinding((FrameLayout) rootView, lipcihMessage,
          messageBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
