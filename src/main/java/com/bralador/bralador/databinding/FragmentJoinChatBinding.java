/*
 * Holds the fragment_join_chat view tree: a RelativeLayout root and a joinChat Button. The
 * convenience inflate passes a null parent and false, and the full inflate inflates unattached and
 * hands the root to bind. bind resolves the button by ID and throws a NullPointerException naming
 * the ID when the button is absent.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentJoinChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button joinChat;

  private FragmentJoinChatBinding(@NonNull RelativeLayout rootView, @NonNull Button joinChat) {
    this.rootView = rootView;
    this.joinChat = joinChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view. The manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_join_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that the code after the block can turn it into a
      // readable resource name.
      id = R.id.joinChat;
      Button joinChat = ViewBindings.findChildViewById(rootView, id);
      if (joinChat == null) {
        break missingId;
      }

      return new FragmentJoinChatBinding((RelativeLayout) rootView, joinChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
