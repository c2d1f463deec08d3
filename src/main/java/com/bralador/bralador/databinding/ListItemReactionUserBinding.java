/*
 * Binds the list_item_reaction_user layout: a LinearLayout root holding a ReactionsView, a user
 * name text view and an online indicator. inflate builds the view tree and always passes it to
 * bind. bind looks each child up by ID and constructs the binding. The first missing child stops
 * binding with a NullPointerException naming it, so every field of a returned binding is non-null.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import com.bralador.bralador.ui.views.reactions.ReactionsView;

public final class ListItemReactionUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReactionsView reactionView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final OnlineUserIndicatorView userOnlineIndicator;

  private ListItemReactionUserBinding(@NonNull LinearLayout rootView,
      @NonNull ReactionsView reactionView, @NonNull TextView userName,
      @NonNull OnlineUserIndicatorView userOnlineIndicator) {
    this.rootView = rootView;
    this.reactionView = reactionView;
    this.userName = userName;
    this.userOnlineIndicator = userOnlineIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReactionUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching; the caller places the root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReactionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens via addView below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_reaction_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReactionUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Setting id before each lookup lets the failure path report exactly which view was missing;
      // reactionView is checked first.
      id = R.id.reactionView;
      ReactionsView reactionView = ViewBindings.findChildViewById(rootView, id);
      if (reactionView == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userOnlineIndicator;
      OnlineUserIndicatorView userOnlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineIndicator == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ListItemReactionUserBinding((LinearLayout) rootView, reactionView, userName,
          userOnlineIndicator);
    }
    // Reached only through break; the last assigned id becomes a readable resource name in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
