/*
 * Wraps the inflated layout_instant_chat_empty_screen layout and holds typed references to its
 * root and three child views. Both inflate overloads lead into bind, which looks up each child by
 * id. It then either builds the binding or throws an error naming the first id it could not find,
 * so a binding that is returned has every field set.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * The constructor is private, so instances come only from bind; every field is final, so a binding
 * keeps pointing at the same views.
 */
public final class LayoutInstantChatEmptyScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fichEmptyMessage;

  @NonNull
  public final TextView fichEmptyTitle;

  @NonNull
  public final ImageView imageView3;

  private LayoutInstantChatEmptyScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fichEmptyMessage, @NonNull TextView fichEmptyTitle,
      @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.fichEmptyMessage = fichEmptyMessage;
    this.fichEmptyTitle = fichEmptyTitle;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInstantChatEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInstantChatEmptyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the parent only supplies layout params, and
    // attaching happens through addView below. A true attachToParent with a null parent fails in
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.layout_instant_chat_empty_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInstantChatEmptyScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fichEmptyMessage;
      TextView fichEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (fichEmptyMessage == null) {
        break missingId;
      }

      id = R.id.fichEmptyTitle;
      TextView fichEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (fichEmptyTitle == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutInstantChatEmptyScreenBinding((ConstraintLayout) rootView, fichEmptyMessage,
          fichEmptyTitle, imageView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
