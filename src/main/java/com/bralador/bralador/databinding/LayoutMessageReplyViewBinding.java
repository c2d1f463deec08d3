/*
 * Binds the reply view layout, whose root RelativeLayout is exposed both through getRoot and as
 * replyLayout, along with the one required child replyToView. inflate builds the tree from the
 * layout resource, and bind finds the child and constructs the binding. If the child is absent,
 * bind throws a NullPointerException naming its id.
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

public final class LayoutMessageReplyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it needs no id lookup because the search in bind covers only the
   * root's children.
   */
  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final ReplyMessageView replyToView;

  private LayoutMessageReplyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout replyLayout, @NonNull ReplyMessageView replyToView) {
    this.rootView = rootView;
    this.replyLayout = replyLayout;
    this.replyToView = replyToView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageReplyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageReplyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_reply_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageReplyViewBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException rather than
      // the missing-id error.
      RelativeLayout replyLayout = (RelativeLayout) rootView;

      id = R.id.replyToView;
      ReplyMessageView replyToView = ViewBindings.findChildViewById(rootView, id);
      if (replyToView == null) {
        break missingId;
      }

      return new LayoutMessageReplyViewBinding((RelativeLayout) rootView, replyLayout, replyToView);
    }
    // replyToView is the only lookup, so reaching this line always means it was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
