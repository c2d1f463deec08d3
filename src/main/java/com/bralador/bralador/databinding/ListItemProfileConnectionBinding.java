/*
 * Binds the list_item_profile_connection layout: inflate builds the view tree, and bind gathers
 * its children into final fields of one binding object. The root LinearLayout is exposed twice,
 * through getRoot and through the public rootItem field. The message button, the two text views
 * and the online indicator are found by ID beneath it. bind throws on the first absent child, so
 * callers get either a fully populated binding or an exception.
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
import com.bralador.bralador.ui.views.ConnectMessageButton;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;

public final class ListItemProfileConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConnectMessageButton messageButton;

  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final OnlineUserIndicatorView userOnlineIndicator;

  private ListItemProfileConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull ConnectMessageButton messageButton, @NonNull LinearLayout rootItem,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull OnlineUserIndicatorView userOnlineIndicator) {
    this.rootView = rootView;
    this.messageButton = messageButton;
    this.rootItem = rootItem;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.userOnlineIndicator = userOnlineIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument inflate with no parent; the view gets no parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, and the root is attached by hand
    // afterwards. That means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_profile_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileConnectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // id is assigned before every lookup so the message at the end can name whichever view was
      // absent.
      id = R.id.messageButton;
      ConnectMessageButton messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      // rootItem is the root itself, taken by cast instead of an ID lookup, so it can never be the
      // missing view.
      LinearLayout rootItem = (LinearLayout) rootView;

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userOnlineIndicator;
      OnlineUserIndicatorView userOnlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineIndicator == null) {
        break missingId;
      }

      // The same root object fills both rootView and rootItem. A root of another type fails the
      // cast with ClassCastException.
      return new ListItemProfileConnectionBinding((LinearLayout) rootView, messageButton, rootItem,
          tvSubTitle, tvTitle, userOnlineIndicator);
    }
    // Reached only through a break. The last assigned id is resolved to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
