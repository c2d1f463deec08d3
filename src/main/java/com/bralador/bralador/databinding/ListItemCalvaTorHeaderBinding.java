/*
 * Gives typed access to the message and title text views of the list_item_experience_steps_header
 * layout, whose root is a ConstraintLayout. An inflate overload inflates the layout and hands its
 * root to bind. Bind resolves both children by ID, fails on the first one it cannot find, and
 * stores the results in final fields.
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

public final class ListItemCalvaTorHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lieshMessage;

  @NonNull
  public final TextView lieshTitle;

  private ListItemCalvaTorHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lieshMessage, @NonNull TextView lieshTitle) {
    this.rootView = rootView;
    this.lieshMessage = lieshMessage;
    this.lieshTitle = lieshTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCalvaTorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCalvaTorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment in this method's hands. The parent still supplies layout
    // params, and addView runs only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_experience_steps_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCalvaTorHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID in "id".
    int id;
    // lieshMessage is checked before lieshTitle. If both are missing, only R.id.lieshMessage ends
    // up in the message built below.
    missingId: {
      id = R.id.lieshMessage;
      TextView lieshMessage = ViewBindings.findChildViewById(rootView, id);
      if (lieshMessage == null) {
        break missingId;
      }

      id = R.id.lieshTitle;
      TextView lieshTitle = ViewBindings.findChildViewById(rootView, id);
      if (lieshTitle == null) {
        break missingId;
      }

      return new ListItemCalvaTorHeaderBinding((ConstraintLayout) rootView, lieshMessage,
          lieshTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
