/*
 * Binds the sent-message list item, mirroring the received-message binding with its own layout and
 * lipcs-prefixed ids. Inflation always ends in bind, which requires the heart reaction image, the
 * guideline and the message RelativeLayout. It stops at the first one absent and throws with that
 * view's resource name. On success the ConstraintLayout root is stored both as the root and as
 * messageBackground.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemPersonalChatSentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView heartReactionImage;

  @NonNull
  public final Guideline lipcsGuideline;

  @NonNull
  public final RelativeLayout lipcsPersonalMessageLayout;

  @NonNull
  public final ConstraintLayout messageBackground;

  private ListItemPersonalChatSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView heartReactionImage, @NonNull Guideline lipcsGuideline,
      @NonNull RelativeLayout lipcsPersonalMessageLayout,
      @NonNull ConstraintLayout messageBackground) {
    this.rootView = rootView;
    this.heartReactionImage = heartReactionImage;
    this.lipcsGuideline = lipcsGuideline;
    this.lipcsPersonalMessageLayout = lipcsPersonalMessageLayout;
    this.messageBackground = messageBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPersonalChatSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPersonalChatSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to the parent afterwards, so bind always gets
    // this layout's root. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.list_item_personal_chat_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPersonalChatSentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The search covers only this root's descendants. The same id used in the received-message
      // layout therefore resolves to this item's own image.
      id = R.id.heartReactionImage;
      ImageView heartReactionImage = ViewBindings.findChildViewById(rootView, id);
      if (heartReactionImage == null) {
        break missingId;
      }

      id = R.id.lipcsGuideline;
      Guideline lipcsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (lipcsGuideline == null) {
        break missingId;
      }

      id = R.id.lipcsPersonalMessageLayout;
      RelativeLayout lipcsPersonalMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (lipcsPersonalMessageLayout == null) {
        break missingId;
      }

      // This is the same object as the root. Both this cast and the one in the next statement need
      // a ConstraintLayout root, and otherwise throw ClassCastException.
      ConstraintLayout messageBackground = (ConstraintLayout) rootView;

      return new ListItemPersonalChatSentBinding((ConstraintLayout) rootView, heartReactionImage,
          lipcsGuideline, lipcsPersonalMessageLayout, messageBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
