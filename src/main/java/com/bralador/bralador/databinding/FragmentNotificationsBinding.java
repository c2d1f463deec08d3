/*
 * Binds the notifications screen layout: an empty-state container plus two included sub-layouts.
 * inflate builds the layout and bind looks up the three children in a fixed order. Each included
 * sub-layout is wrapped in its own binding class instead of being kept as a raw view. A missing
 * child makes bind throw a NullPointerException naming its id; on success the returned holder's
 * fields are final.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Binding of the included progress layout rather than a plain view; its inner views are reached
   * through this object.
   */
  @NonNull
  public final MainProgressBarBinding pbContainer;

  @NonNull
  public final LayoutListBinding rcContainer;

  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull MainProgressBarBinding pbContainer,
      @NonNull LayoutListBinding rcContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.pbContainer = pbContainer;
    this.rcContainer = rcContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters; attaching happens
    // below, and bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pb_container;
      View pbContainer = ViewBindings.findChildViewById(rootView, id);
      if (pbContainer == null) {
        break missingId;
      }
      // The found view is wrapped right away, so anything MainProgressBarBinding.bind throws
      // surfaces before rc_container is looked up.
      MainProgressBarBinding binding_pbContainer = MainProgressBarBinding.bind(pbContainer);

      id = R.id.rc_container;
      View rcContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcContainer == null) {
        break missingId;
      }
      LayoutListBinding binding_rcContainer = LayoutListBinding.bind(rcContainer);

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, emptyView,
          binding_pbContainer, binding_rcContainer);
    }
    // id is the last value set before the break, which is the first id found missing in the order
    // emptyView, pb_container, rc_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
