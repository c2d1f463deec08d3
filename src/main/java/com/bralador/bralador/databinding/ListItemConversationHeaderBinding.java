/*
 * Wraps the list_item_conversation_header layout, whose ConstraintLayout root holds a single
 * FragmentContainerView. Inflate produces the root and bind resolves that one child by ID. If the
 * child is absent, bind throws a NullPointerException naming the ID.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemConversationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed. Its type is written out in full even though FragmentContainerView is
   * also imported.
   */
  @NonNull
  public final androidx.fragment.app.FragmentContainerView headerFragmentContainer;

  private ListItemConversationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull androidx.fragment.app.FragmentContainerView headerFragmentContainer) {
    this.rootView = rootView;
    this.headerFragmentContainer = headerFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConversationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConversationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_conversation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConversationHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID in "id".
    int id;
    missingId: {
      // With a single lookup, any break here always reports R.id.headerFragmentContainer.
      id = R.id.headerFragmentContainer;
      androidx.fragment.app.FragmentContainerView headerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerFragmentContainer == null) {
        break missingId;
      }

      return new ListItemConversationHeaderBinding((ConstraintLayout) rootView,
          headerFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
