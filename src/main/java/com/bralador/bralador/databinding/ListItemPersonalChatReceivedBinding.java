/*
 * Binds the received-message list item: a ConstraintLayout root holding a heart reaction image, a
 * Guideline and a RelativeLayout for the message. Both inflate overloads lead into bind, which
 * resolves these three children in order and throws with the resource name of the first one
 * missing. On success it builds the binding with the root also serving as messageBackground. The
 * sent-message binding uses the same heartReactionImage id, but lookups are confined to this root,
 * so the two items never pick up each other's image.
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

public final class ListItemPersonalChatReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView heartReactionImage;

  @NonNull
  public final Guideline lipcrGuideline;

  @NonNull
  public final RelativeLayout lipcrPersonalMessageLayout;

  @NonNull
  public final ConstraintLayout messageBackground;

  private ListItemPersonalChatReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView heartReactionImage, @NonNull Guideline lipcrGuideline,
      @NonNull RelativeLayout lipcrPersonalMessageLayout,
      @NonNull ConstraintLayout messageBackground) {
    this.rootView = rootView;
    this.heartReactionImage = heartReactionImage;
    this.lipcrGuideline = lipcrGuideline;
    this.lipcrPersonalMessageLayout = lipcrPersonalMessageLayout;
    this.messageBackground = messageBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPersonalChatReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPersonalChatReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_personal_chat_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPersonalChatReceivedBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.heartReactionImage;
      ImageView heartReactionImage = ViewBindings.findChildViewById(rootView, id);
      if (heartReactionImage == null) {
        break missingId;
      }

      id = R.id.lipcrGuideline;
      // A Guideline is a ConstraintLayout helper, but it is still a view with an id and is
      // required like the others. Removing it from the layout makes bind throw.
      Guideline lipcrGuideline = ViewBindings.findChildViewById(rootView, id);
      if (lipcrGuideline == null) {
        break missingId;
      }

      id = R.id.lipcrPersonalMessageLayout;
      RelativeLayout lipcrPersonalMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (lipcrPersonalMessageLayout == null) {
        break missingId;
      }

      // messageBackground is the root itself, taken by cast because findChildViewById skips the
      // root. getRoot and this field therefore return the same object.
      ConstraintLayout messageBackground = (ConstraintLayout) rootView;

      return new ListItemPersonalChatReceivedBinding((ConstraintLayout) rootView, heartReactionImage,
          lipcrGuideline, lipcrPersonalMessageLayout, messageBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
