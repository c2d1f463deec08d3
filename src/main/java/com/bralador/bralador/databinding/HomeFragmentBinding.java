/*
 * Gives typed access to the home_fragment layout under a ConstraintLayout root: eight
 * FragmentContainerView slots numbered 0 to 7, a LinearLayout, an error text view, a
 * NestedScrollView and an included progress-bar layout. The inflate overloads create the tree and
 * pass it to bind, and bind can also be called directly on a view already inflated from that
 * layout. bind looks up twelve children by id in a fixed order, stops at the first one missing and
 * reports its resource name. Only when all twelve are present does it build the binding, whose
 * fields are final.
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

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight numbered slots are separate fields, not an array, so code that picks one by number
   * must map that number to the field itself; bind requires each of them.
   */
  @NonNull
  public final FragmentContainerView dynamicContainer0;

  @NonNull
  public final FragmentContainerView dynamicContainer1;

  @NonNull
  public final FragmentContainerView dynamicContainer2;

  @NonNull
  public final FragmentContainerView dynamicContainer3;

  @NonNull
  public final FragmentContainerView dynamicContainer4;

  @NonNull
  public final FragmentContainerView dynamicContainer5;

  @NonNull
  public final FragmentContainerView dynamicContainer6;

  @NonNull
  public final FragmentContainerView dynamicContainer7;

  /**
   * Looked up after all eight numbered slots, so a layout missing both this view and a slot
   * reports the slot.
   */
  @NonNull
  public final LinearLayout hfDynamicContainer;

  @NonNull
  public final TextView hfErrorText;

  @NonNull
  public final NestedScrollView homeScrollView;

  /**
   * Holds a MainProgressBarBinding built from the view with id pb_container rather than that view
   * itself.
   */
  @NonNull
  public final MainProgressBarBinding pbContainer;

  /**
   * Only bind calls this, after each view argument has passed its null check; the arguments come
   * in the same order as the fields.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView dynamicContainer0,
      @NonNull FragmentContainerView dynamicContainer1,
      @NonNull FragmentContainerView dynamicContainer2,
      @NonNull FragmentContainerView dynamicContainer3,
      @NonNull FragmentContainerView dynamicContainer4,
      @NonNull FragmentContainerView dynamicContainer5,
      @NonNull FragmentContainerView dynamicContainer6,
      @NonNull FragmentContainerView dynamicContainer7,
      @NonNull LinearLayout hfDynamicContainer, @NonNull TextView hfErrorText,
      @NonNull NestedScrollView homeScrollView, @NonNull MainProgressBarBinding pbContainer) {
    this.rootView = rootView;
    this.dynamicContainer0 = dynamicContainer0;
    this.dynamicContainer1 = dynamicContainer1;
    this.dynamicContainer2 = dynamicContainer2;
    this.dynamicContainer3 = dynamicContainer3;
    this.dynamicContainer4 = dynamicContainer4;
    this.dynamicContainer5 = dynamicContainer5;
    this.dynamicContainer6 = dynamicContainer6;
    this.dynamicContainer7 = dynamicContainer7;
    this.hfDynamicContainer = hfDynamicContainer;
    this.hfErrorText = hfErrorText;
    this.homeScrollView = homeScrollView;
    this.pbContainer = pbContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the ConstraintLayout root itself, which bind casts. Here parent
    // only supplies layout params, and it must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // dynamicContainer0 through dynamicContainer7 are checked in ascending order; if only
      // dynamicContainer5 is absent, the first five lookups pass and the message names
      // dynamicContainer5.
      id = R.id.dynamicContainer0;
      FragmentContainerView dynamicContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContainer0 == null) {
        break missingId;
      }

      id = R.id.dynamicContainer1;
      FragmentContainerView dynamicContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContainer1 == null) {
        break missingId;
      }

      id = R.id.dynamicContainer2;
      FragmentContainerView dynamicContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContainer2 == null) {
        break missingId;
      }

      id = R.id.dynamicContainer3;
      FragmentContainerView dynamicContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContainer3 == null) {
        break missingId;
      }

      id = R.id.dynamicContainer4;
      FragmentContainerView dynamicContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContainer4 == null) {
        break missingId;
      }

      id = R.id.dynamicContainer5;
      FragmentContainerView dynamicContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContainer5 == null) {
        break missingId;
      }

      id = R.id.dynamicContainer6;
      FragmentContainerView dynamicContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContainer6 == null) {
        break missingId;
      }

      id = R.id.dynamicContainer7;
      FragmentContainerView dynamicContainer7 = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContainer7 == null) {
        break missingId;
      }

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

      // The include is required like any other child: without a view of id pb_container, bind
      // fails before the nested binding is attempted.
      id = R.id.pb_container;
      View pbContainer = ViewBindings.findChildViewById(rootView, id);
      if (pbContainer == null) {
        break missingId;
      }
      MainProgressBarBinding binding_pbContainer = MainProgressBarBinding.bind(pbContainer);

      // The root is cast only at this point, so a root that is not a ConstraintLayout but holds
      // all twelve children still throws ClassCastException here.
      return new HomeFragmentBinding((ConstraintLayout) rootView, dynamicContainer0,
          dynamicContainer1, dynamicContainer2, dynamicContainer3, dynamicContainer4,
          dynamicContainer5, dynamicContainer6, dynamicContainer7, hfDynamicContainer, hfErrorText,
          homeScrollView, binding_pbContainer);
    }
    // getResourceName yields the full package:type/entry name of id, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
