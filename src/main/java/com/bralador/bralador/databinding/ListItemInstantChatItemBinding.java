/*
 * Binds the list_item_instant_chat_item layout: a ConstraintLayout root holding a chat button, two
 * text views and a profile image. Callers get an instance from inflate or bind. The button, texts
 * and image are then reached through the public final fields. bind throws NullPointerException
 * when any of the four ids is absent, so code using the fields never sees null.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * All five references are set once in the private constructor and never reassigned.
 */
public final class ListItemInstantChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this id must be an AppCompatButton or a subclass, or the typed lookup in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton liiciChatButton;

  @NonNull
  public final TextView liiciFullName;

  @NonNull
  public final TextView liiciLifeChallanges;

  @NonNull
  public final ImageView liiciProfileImage;

  private ListItemInstantChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton liiciChatButton, @NonNull TextView liiciFullName,
      @NonNull TextView liiciLifeChallanges, @NonNull ImageView liiciProfileImage) {
    this.rootView = rootView;
    this.liiciChatButton = liiciChatButton;
    this.liiciFullName = liiciFullName;
    this.liiciLifeChallanges = liiciLifeChallanges;
    this.liiciProfileImage = liiciProfileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInstantChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; it must be added to a hierarchy
    // separately.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInstantChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without attaching
    // it. addView then attaches it only on request, and that request needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_instant_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInstantChatItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each id is assigned before its lookup, so on a break id still holds the one that failed, and
    // later lookups are skipped.
    missingId: {
      id = R.id.liiciChatButton;
      AppCompatButton liiciChatButton = ViewBindings.findChildViewById(rootView, id);
      if (liiciChatButton == null) {
        break missingId;
      }

      id = R.id.liiciFullName;
      TextView liiciFullName = ViewBindings.findChildViewById(rootView, id);
      if (liiciFullName == null) {
        break missingId;
      }

      id = R.id.liiciLifeChallanges;
      TextView liiciLifeChallanges = ViewBindings.findChildViewById(rootView, id);
      if (liiciLifeChallanges == null) {
        break missingId;
      }

      id = R.id.liiciProfileImage;
      ImageView liiciProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (liiciProfileImage == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here after all
      // four lookups succeed.
      return new ListItemInstantChatItemBinding((ConstraintLayout) rootView, liiciChatButton,
          liiciFullName, liiciLifeChallanges, liiciProfileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in field order appears, e.g. "com.bralador.bralador:id/liiciFullName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
