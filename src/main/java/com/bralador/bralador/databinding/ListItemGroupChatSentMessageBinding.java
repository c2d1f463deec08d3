/*
 * Wraps one sent group chat message row, exposing its root LinearLayout and message container as
 * typed final fields. inflate builds the row and passes it to bind, which finds the one required
 * child and throws NullPointerException with that child's resource name when it is absent.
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

public final class ListItemGroupChatSentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageBackground;

  @NonNull
  public final LinearLayout messageLayout;

  private ListItemGroupChatSentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageBackground, @NonNull LinearLayout messageLayout) {
    this.rootView = rootView;
    this.messageBackground = messageBackground;
    this.messageLayout = messageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupChatSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupChatSentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container while attaching
    // stays manual. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_group_chat_sent_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupChatSentMessageBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
    // before the child lookup.
    LinearLayout root = (LinearLayout) rootView;

    LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, R.id.messageLayout);
    if (messageLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.messageLayout)));
    }

    // messageBackground receives the root itself, so it and getRoot() return the same
    // LinearLayout.
    return new ListItemGroupChatSentMessageBinding((LinearLayout) rootView, root, messageLayout);
  }
}
