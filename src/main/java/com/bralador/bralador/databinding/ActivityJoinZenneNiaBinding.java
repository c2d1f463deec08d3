/*
 * Binds the activity_join_mentored_sessions layout, exposing an included secondary toolbar as a
 * nested binding and a RecyclerView. inflate passes the new root to bind, which requires both
 * children, checks them in that order and throws a NullPointerException naming the first one
 * missing.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityJoinZenneNiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarSecondaryScreenBinding container;

  @NonNull
  public final RecyclerView jmsRecyclerView;

  private ActivityJoinZenneNiaBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarSecondaryScreenBinding container,
      @NonNull RecyclerView jmsRecyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.jmsRecyclerView = jmsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinZenneNiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinZenneNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets this layout's LinearLayout root rather than the parent. A true
    // flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_join_mentored_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinZenneNiaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // Calling the toolbar binding's bind here means a gap inside the toolbar sub-layout is
      // reported before jmsRecyclerView is checked.
      ToolbarSecondaryScreenBinding binding_container = ToolbarSecondaryScreenBinding.bind(container);

      id = R.id.jmsRecyclerView;
      RecyclerView jmsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jmsRecyclerView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException if the layout root is another
      // type.
      return new ActivityJoinZenneNiaBinding((LinearLayout) rootView, binding_container,
          jmsRecyclerView);
    }
    // For example, a missing jmsRecyclerView yields a message ending in
    // package:id/jmsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
