/*
 * Gives typed access to the home_communities_fragment layout under a ConstraintLayout root: a
 * scroll view, a LinearLayout, an error text, two FragmentContainerView slots and an included
 * progress-bar layout. inflate builds the tree and hands it to bind. bind checks each required
 * child by id in field order and stops at the first one that is absent. The included layout is not
 * exposed as a view but as its own MainProgressBarBinding, built by that class's bind from the
 * view found here.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class HomeCommunitiesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout hfDynamicContainer;

  @NonNull
  public final TextView hfErrorText;

  @NonNull
  public final NestedScrollView homeScrollView;

  /**
   * These slots can host fragments, and both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final FragmentContainerView myCommunitiesContainer;

  @NonNull
  public final FragmentContainerView mySessionsContainer;

  /**
   * Holds the binding made for the view with id pb_container, not that view itself.
   */
  @NonNull
  public final MainProgressBarBinding pbContainer;

  private HomeCommunitiesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout hfDynamicContainer, @NonNull TextView hfErrorText,
      @NonNull NestedScrollView homeScrollView,
      @NonNull FragmentContainerView myCommunitiesContainer,
      @NonNull FragmentContainerView mySessionsContainer,
      @NonNull MainProgressBarBinding pbContainer) {
    this.rootView = rootView;
    this.hfDynamicContainer = hfDynamicContainer;
    this.hfErrorText = hfErrorText;
    this.homeScrollView = homeScrollView;
    this.myCommunitiesContainer = myCommunitiesContainer;
    this.mySessionsContainer = mySessionsContainer;
    this.pbContainer = pbContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCommunitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommunitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the ConstraintLayout root; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.home_communities_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCommunitiesFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.hfDynamicContainer;
      LinearLayout hfDynamicContainer = ViewBindings.findChildViewById(rootView, id);
      if (hfDynamicContainer == null) {
        break missingId;
      }

      id = R.id.hfErrorText;
      TextView hfErrorText = ViewBindings.findChildViewById(rootView, id);
      if (hfErrorText == null) {
        break missingId;
      }

      id = R.id.homeScrollView;
      NestedScrollView homeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollView == null) {
        break missingId;
      }

      id = R.id.myCommunitiesContainer;
      FragmentContainerView myCommunitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (myCommunitiesContainer == null) {
        break missingId;
      }

      id = R.id.mySessionsContainer;
      FragmentContainerView mySessionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mySessionsContainer == null) {
        break missingId;
      }

      // The resource id is pb_container while the field is pbContainer; here the found view is
      // only checked for presence before it is passed on.
      id = R.id.pb_container;
      View pbContainer = ViewBindings.findChildViewById(rootView, id);
      if (pbContainer == null) {
        break missingId;
      }
      // Runs only after the presence check, so MainProgressBarBinding.bind always gets a non-null
      // view, and the resulting binding rather than the raw view is stored.
      MainProgressBarBinding binding_pbContainer = MainProgressBarBinding.bind(pbContainer);

      return new HomeCommunitiesFragmentBinding((ConstraintLayout) rootView, hfDynamicContainer,
          hfErrorText, homeScrollView, myCommunitiesContainer, mySessionsContainer,
          binding_pbContainer);
    }
    // Reached only by a break, with id holding the failed lookup; for example, a layout lacking
    // mySessionsContainer reports that name, because the lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
