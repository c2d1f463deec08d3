/*
 * Binds the fragment_list layout and exposes its RelativeLayout root and a NewMessageButton from
 * the app's ui.views package. The inflate overloads inflate unattached, optionally add the root to
 * a parent, and call bind. bind either yields the binding or throws with the missing ID's resource
 * name.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.NewMessageButton;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewMessageButton newMessageButton;

  private FragmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull NewMessageButton newMessageButton) {
    this.rootView = rootView;
    this.newMessageButton = newMessageButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. attach is false so root is the
    // layout's own view, and the addView below requires a non-null parent when attaching.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newMessageButton;
      // The lookup result is assigned straight to NewMessageButton, so the view with this ID in
      // the layout must be that class or a subclass.
      NewMessageButton newMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (newMessageButton == null) {
        break missingId;
      }

      return new FragmentListBinding((RelativeLayout) rootView, newMessageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
