/*
 * Binds a tag row with a name TextView and an OnlineUserIndicatorView under a RelativeLayout root.
 * inflate inflates the row layout, attaches it when asked, and calls bind. bind looks up the name
 * first and then the indicator, building the binding only when both exist. Unlike the other rows,
 * no field aliases the root, which is reached only through getRoot().
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;

public final class ListItemTagsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final OnlineUserIndicatorView userOnlineIndicator;

  private ListItemTagsBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull OnlineUserIndicatorView userOnlineIndicator) {
    this.rootView = rootView;
    this.name = name;
    this.userOnlineIndicator = userOnlineIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the next line attaches the row, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTagsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The name is looked up before the indicator, so if both are missing, only name is reported.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.userOnlineIndicator;
      OnlineUserIndicatorView userOnlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineIndicator == null) {
        break missingId;
      }

      return new ListItemTagsBinding((RelativeLayout) rootView, name, userOnlineIndicator);
    }
    // id holds the child whose lookup returned null, and getResourceName expands it to the full
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
