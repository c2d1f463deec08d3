/*
 * Wraps a LinearLayout section that holds two inner LinearLayouts and a title TextView. inflate
 * builds the tree and passes its root to bind. bind finds the children by id and exposes the root
 * twice: through getRoot and through connectionsContainer.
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

public final class LayoutConnectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout connectionItemsContainer;

  @NonNull
  public final LinearLayout connectionsContainer;

  @NonNull
  public final LinearLayout connectionsSeeAllContainer;

  @NonNull
  public final TextView tvConnectionsTitle;

  private LayoutConnectionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout connectionItemsContainer, @NonNull LinearLayout connectionsContainer,
      @NonNull LinearLayout connectionsSeeAllContainer, @NonNull TextView tvConnectionsTitle) {
    this.rootView = rootView;
    this.connectionItemsContainer = connectionItemsContainer;
    this.connectionsContainer = connectionsContainer;
    this.connectionsSeeAllContainer = connectionsSeeAllContainer;
    this.tvConnectionsTitle = tvConnectionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching afterwards keeps root as this
    // layout's own root, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first missing child breaks out with id set to it. With connectionItemsContainer and
    // tvConnectionsTitle both absent, connectionItemsContainer is named because it is looked up
    // first.
    missingId: {
      id = R.id.connectionItemsContainer;
      LinearLayout connectionItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionItemsContainer == null) {
        break missingId;
      }

      // The root itself, taken by cast because findChildViewById looks only beneath the root. id
      // still holds connectionItemsContainer, but the next break can only come after it is
      // reassigned.
      LinearLayout connectionsContainer = (LinearLayout) rootView;

      id = R.id.connectionsSeeAllContainer;
      LinearLayout connectionsSeeAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionsSeeAllContainer == null) {
        break missingId;
      }

      id = R.id.tvConnectionsTitle;
      TextView tvConnectionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionsTitle == null) {
        break missingId;
      }

      // The root cast repeats the earlier one, so any ClassCastException has already happened at
      // that line.
      return new LayoutConnectionsBinding((LinearLayout) rootView, connectionItemsContainer,
          connectionsContainer, connectionsSeeAllContainer, tvConnectionsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
