/*
 * Binds the fragment_join_chat_thread layout and exposes its RelativeLayout root and a joinChat
 * view, which is typed here as a TextView. The ID name also appears in the join-chat binding with
 * a different view type, so each binding matches only its own layout. Inflation and binding follow
 * the same unattached-inflate-then-bind path as the other bindings.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentJoinChatThreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView joinChat;

  private FragmentJoinChatThreadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView joinChat) {
    this.rootView = rootView;
    this.joinChat = joinChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinChatThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinChatThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only on request. A null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_join_chat_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinChatThreadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // On a miss, the labelled block is left with id still set, and the resource name of that id
      // goes into the exception text.
      id = R.id.joinChat;
      TextView joinChat = ViewBindings.findChildViewById(rootView, id);
      if (joinChat == null) {
        break missingId;
      }

      return new FragmentJoinChatThreadBinding((RelativeLayout) rootView, joinChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
