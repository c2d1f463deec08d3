/*
 * Binds the text-header list item: a FrameLayout root wrapping one required text view. bind looks
 * that view up and throws a NullPointerException naming its resource if it is missing. Otherwise
 * the root is stored both as the root and as messageBackground, so the two always refer to the
 * same view.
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

public final class ListItemPersonalChatTextHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lipcthMessage;

  @NonNull
  public final FrameLayout messageBackground;

  private ListItemPersonalChatTextHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView lipcthMessage, @NonNull FrameLayout messageBackground) {
    this.rootView = rootView;
    this.lipcthMessage = lipcthMessage;
    this.messageBackground = messageBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPersonalChatTextHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters. Setting
    // them is left to the caller if the view later joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPersonalChatTextHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_personal_chat_text_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPersonalChatTextHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.lipcthMessage;
      // Only descendants are searched, so this text view must sit below the root. A root that
      // itself carried this id would not be found.
      TextView lipcthMessage = ViewBindings.findChildViewById(rootView, id);
      if (lipcthMessage == null) {
        break missingId;
      }

      FrameLayout messageBackground = (FrameLayout) rootView;

      return new ListItemPersonalChatTextHeaderBinding((FrameLayout) rootView, lipcthMessage,
          messageBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
