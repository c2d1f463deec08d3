/*
 * Wraps the list_item_instant_chat_time_header layout in a holder that exposes the
 * ConstraintLayout root and one title text view. inflate builds the tree and hands it to bind.
 * bind returns the holder once the title is found, or throws an exception naming the title's id.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemInstantChatTimeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liicthTitle;

  private ListItemInstantChatTimeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liicthTitle) {
    this.rootView = rootView;
    this.liicthTitle = liicthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInstantChatTimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInstantChatTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the header root is what comes back. A true
    // attachToParent then adds it, and a null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_instant_chat_time_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInstantChatTimeHeaderBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      // The title is the only required child, so it is the only id a failure can report.
      id = R.id.liicthTitle;
      TextView liicthTitle = ViewBindings.findChildViewById(rootView, id);
      if (liicthTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new ListItemInstantChatTimeHeaderBinding((ConstraintLayout) rootView, liicthTitle);
    }
    // Builds the message from the resource name of the id that failed, here always
    // R.id.liicthTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
