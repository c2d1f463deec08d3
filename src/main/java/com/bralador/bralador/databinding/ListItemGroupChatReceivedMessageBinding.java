/*
 * Wraps one received group chat message row so its views are reachable through typed final fields.
 * inflate builds the row from its layout and hands the root to bind, and bind can also be called
 * on an existing tree. bind throws NullPointerException naming the first missing required ID, so
 * any instance it returns holds only non-null views.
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
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import com.bralador.bralador.ui.views.reactions.ReactionSelectionView;

public final class ListItemGroupChatReceivedMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageBackground;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ReactionSelectionView reactionsSelectionView;

  @NonNull
  public final OnlineUserIndicatorView userOnlineIndicator;

  private ListItemGroupChatReceivedMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageBackground, @NonNull LinearLayout messageLayout,
      @NonNull ReactionSelectionView reactionsSelectionView,
      @NonNull OnlineUserIndicatorView userOnlineIndicator) {
    this.rootView = rootView;
    this.messageBackground = messageBackground;
    this.messageLayout = messageLayout;
    this.reactionsSelectionView = reactionsSelectionView;
    this.userOnlineIndicator = userOnlineIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupChatReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupChatReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for that container, but
    // attaching is done by hand on the next line. With attachToParent true, parent must not be
    // null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_group_chat_received_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupChatReceivedMessageBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than a missing-ID error.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    // A null lookup stores its ID and breaks out of this labeled block to the throw below. Checks
    // run in the order messageLayout, reactionsSelectionView, userOnlineIndicator, so only the
    // first absent view is named.
    missingId: {
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, R.id.messageLayout);
      if (messageLayout == null) {
        id = R.id.messageLayout;
        break missingId;
      }

      ReactionSelectionView reactionsSelectionView = ViewBindings.findChildViewById(rootView, R.id.reactionsSelectionView);
      if (reactionsSelectionView == null) {
        id = R.id.reactionsSelectionView;
        break missingId;
      }

      OnlineUserIndicatorView userOnlineIndicator = ViewBindings.findChildViewById(rootView, R.id.userOnlineIndicator);
      if (userOnlineIndicator == null) {
        id = R.id.userOnlineIndicator;
        break missingId;
      }

      // The root fills both rootView and messageBackground, so messageBackground is the whole row
      // and not a child found by ID.
      return new ListItemGroupChatReceivedMessageBinding((LinearLayout) rootView, root,
          messageLayout, reactionsSelectionView, userOnlineIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
