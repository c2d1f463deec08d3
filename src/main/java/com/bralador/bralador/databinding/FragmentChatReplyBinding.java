/*
 * Binds the reply layout, a RelativeLayout root holding one ReplyMessageView, so callers get that
 * view as a typed field. inflate builds the tree and passes it to bind, which looks up the single
 * required child and throws if it is absent.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.replies.ReplyMessageView;

/**
 * com.bralador.bralador.databinding.FragmentChatReplyBinding
 */
public final class FragmentChatReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReplyMessageView replyMessage;

  private FragmentChatReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull ReplyMessageView replyMessage) {
    this.rootView = rootView;
    this.replyMessage = replyMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the view is added by hand, so a null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_chat_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.replyMessage;
      ReplyMessageView replyMessage = ViewBindings.findChildViewById(rootView, id);
      if (replyMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout;
      // replyMessage is the only id bind checks.
      return new FragmentChatReplyBinding((RelativeLayout) rootView, replyMessage);
    }
    // Reached only when the lookup returned null, with id still holding R.id.replyMessage, so the
    // message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
