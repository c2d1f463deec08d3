/*
 * Binds the connections screen layout: a LinearLayout root holding a title TextView and an
 * included list layout. bind finds the included layout's top view by id and hands it to
 * LayoutListBinding.bind. The list's own views are therefore reached through that nested binding
 * rather than as fields here. A missing view ends in a NullPointerException naming its id.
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

public final class ActivityConnectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; listContainer.getRoot() gives the included view itself.
   */
  @NonNull
  public final LayoutListBinding listContainer;

  @NonNull
  public final TextView tvConnectionsTitle;

  private ActivityConnectionsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutListBinding listContainer, @NonNull TextView tvConnectionsTitle) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.tvConnectionsTitle = tvConnectionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.list_container;
      // Found as a plain View because the nested binding handles its own root type.
      View listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }
      // LayoutListBinding.bind runs on the included view before the title lookup, so anything it
      // raises for that subtree comes out before tvConnectionsTitle is checked.
      LayoutListBinding binding_listContainer = LayoutListBinding.bind(listContainer);

      id = R.id.tvConnectionsTitle;
      TextView tvConnectionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionsTitle == null) {
        break missingId;
      }

      return new ActivityConnectionsBinding((LinearLayout) rootView, binding_listContainer,
          tvConnectionsTitle);
    }
    // id holds list_container or tvConnectionsTitle, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
