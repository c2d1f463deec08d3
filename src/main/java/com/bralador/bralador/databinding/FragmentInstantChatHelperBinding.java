/*
 * Binds the instant chat helper layout, where three of the five child fields are bindings for
 * included sub-layouts rather than plain views. bind finds each included root by id and wraps it
 * with the nested binding's bind. It checks the recycler view directly and takes the container
 * straight from the root without a search. Any id that cannot be found leads to a single error
 * path that reports its resource name.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentInstantChatHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included empty-screen layout; its own fields reach views inside that
   * sub-tree.
   */
  @NonNull
  public final LayoutInstantChatEmptyScreenBinding fichEmptyLayout;

  /**
   * The same object as the root view, so this field and getRoot() can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout fichEmptyLayoutContainer;

  @NonNull
  public final LayoutInstantChatFirstTimerBinding fichFirstTimerLayout;

  @NonNull
  public final RecyclerView fichRecyclerView;

  @NonNull
  public final ToolbarSecondaryScreenBinding fichToolbar;

  private FragmentInstantChatHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutInstantChatEmptyScreenBinding fichEmptyLayout,
      @NonNull ConstraintLayout fichEmptyLayoutContainer,
      @NonNull LayoutInstantChatFirstTimerBinding fichFirstTimerLayout,
      @NonNull RecyclerView fichRecyclerView, @NonNull ToolbarSecondaryScreenBinding fichToolbar) {
    this.rootView = rootView;
    this.fichEmptyLayout = fichEmptyLayout;
    this.fichEmptyLayoutContainer = fichEmptyLayoutContainer;
    this.fichFirstTimerLayout = fichFirstTimerLayout;
    this.fichRecyclerView = fichRecyclerView;
    this.fichToolbar = fichToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantChatHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantChatHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_instant_chat_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantChatHelperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fichEmptyLayout;
      // Looked up as a plain View, because only the included layout's root id is known here. Typed
      // access to its children comes from the nested bind call below.
      View fichEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fichEmptyLayout == null) {
        break missingId;
      }
      LayoutInstantChatEmptyScreenBinding binding_fichEmptyLayout = LayoutInstantChatEmptyScreenBinding.bind(fichEmptyLayout);

      // The container is the root itself, so no search is made and this step can never trigger the
      // missing-view error.
      ConstraintLayout fichEmptyLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.fichFirstTimerLayout;
      View fichFirstTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fichFirstTimerLayout == null) {
        break missingId;
      }
      LayoutInstantChatFirstTimerBinding binding_fichFirstTimerLayout = LayoutInstantChatFirstTimerBinding.bind(fichFirstTimerLayout);

      id = R.id.fichRecyclerView;
      RecyclerView fichRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fichRecyclerView == null) {
        break missingId;
      }

      id = R.id.fichToolbar;
      View fichToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fichToolbar == null) {
        break missingId;
      }
      // The wrapping happens only after the null check, so a nested bind never receives a null
      // view.
      ToolbarSecondaryScreenBinding binding_fichToolbar = ToolbarSecondaryScreenBinding.bind(fichToolbar);

      return new FragmentInstantChatHelperBinding((ConstraintLayout) rootView,
          binding_fichEmptyLayout, fichEmptyLayoutContainer, binding_fichFirstTimerLayout,
          fichRecyclerView, binding_fichToolbar);
    }
    // id holds the last value assigned before the break. For example, if the toolbar search
    // returned null, it holds R.id.fichToolbar, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
