/*
 * Wraps one group conversation row, a RelativeLayout holding an ImageView and four TextViews
 * (title, subtitle, lastMessageCreatedAt, unreadCount), in typed final fields. inflate builds the
 * row from its layout and routes it through bind, which can also wrap an existing tree. bind finds
 * each child by ID and constructs the binding only when all five are present. Otherwise it throws
 * NullPointerException with the resource name of the first missing ID.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemGroupConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lastMessageCreatedAt;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unreadCount;

  private ListItemGroupConversationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView lastMessageCreatedAt, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.icon = icon;
    this.lastMessageCreatedAt = lastMessageCreatedAt;
    this.subtitle = subtitle;
    this.title = title;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the root's XML layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added by hand afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_group_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupConversationBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup stores its ID and jumps past the return to the throw. If icon and title were
    // both missing, only icon would be reported because it is checked first.
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }

      TextView lastMessageCreatedAt = ViewBindings.findChildViewById(rootView, R.id.lastMessageCreatedAt);
      if (lastMessageCreatedAt == null) {
        id = R.id.lastMessageCreatedAt;
        break missingId;
      }

      TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
      if (subtitle == null) {
        id = R.id.subtitle;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      TextView unreadCount = ViewBindings.findChildViewById(rootView, R.id.unreadCount);
      if (unreadCount == null) {
        id = R.id.unreadCount;
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a RelativeLayout but
      // has all five children fails here with ClassCastException.
      return new ListItemGroupConversationBinding((RelativeLayout) rootView, icon,
          lastMessageCreatedAt, subtitle, title, unreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
