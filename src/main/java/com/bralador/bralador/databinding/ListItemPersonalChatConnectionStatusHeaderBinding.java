/*
 * Holds typed references to the lipchMessage TextView of the
 * list_item_personal_chat_connection_status_header layout and to its FrameLayout root, which is
 * exposed both through getRoot and as messageBackground. Both inflate overloads end in bind. bind
 * has one lookup that can fail, and it reports an absent lipchMessage as a NullPointerException.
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

public final class ListItemPersonalChatConnectionStatusHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lipchMessage;

  /**
   * Refers to the same view as rootView, so styling the message background styles the root.
   */
  @NonNull
  public final FrameLayout messageBackground;

  private ListItemPersonalChatConnectionStatusHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView lipchMessage, @NonNull FrameLayout messageBackground) {
    this.rootView = rootView;
    this.lipchMessage = lipchMessage;
    this.messageBackground = messageBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPersonalChatConnectionStatusHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPersonalChatConnectionStatusHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_personal_chat_connection_status_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPersonalChatConnectionStatusHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only lipchMessage is searched for, so any NullPointerException thrown by bind names
    // R.id.lipchMessage.
    missingId: {
      id = R.id.lipchMessage;
      TextView lipchMessage = ViewBindings.findChildViewById(rootView, id);
      if (lipchMessage == null) {
        break missingId;
      }

      // Cast instead of looked up, since the search covers only descendants of the root. This cast
      // follows the lookup, so a root that is not a FrameLayout fails with ClassCastException only
      // after lipchMessage is found.
      FrameLayout messageBackground = (FrameLayout) rootView;

      return new ListItemPersonalChatConnectionStatusHeaderBinding((FrameLayout) rootView,
          lipchMessage, messageBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
