/*
 * Gives typed access to the media upload screen: a close button plus two included layouts, the
 * selected-media screen and the selector screen, each exposed through its own binding. inflate
 * inflates the layout without attaching and then calls bind. bind checks the three IDs in order
 * and builds the binding only when all of them exist. Otherwise it throws a NullPointerException
 * with the first missing ID's resource name.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ActivityUploadMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aumCloseBtn;

  /**
   * Binding of the included layout found under aumMediaSelectedLayout. Its own bind was applied to
   * that view, so the nested views are reachable from here.
   */
  @NonNull
  public final MediaUploadMediaSelectedScreenBinding aumMediaSelectedLayout;

  @NonNull
  public final MediaUploadSelectorScreenBinding aumMediaSelectorLayout;

  private ActivityUploadMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aumCloseBtn,
      @NonNull MediaUploadMediaSelectedScreenBinding aumMediaSelectedLayout,
      @NonNull MediaUploadSelectorScreenBinding aumMediaSelectorLayout) {
    this.rootView = rootView;
    this.aumCloseBtn = aumCloseBtn;
    this.aumMediaSelectedLayout = aumMediaSelectedLayout;
    this.aumMediaSelectorLayout = aumMediaSelectorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, and only
    // when asked. So parent may be null only if attachToParent is false.
    View root = inflater.inflate(R.layout.activity_upload_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aumCloseBtn;
      ImageView aumCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (aumCloseBtn == null) {
        break missingId;
      }

      id = R.id.aumMediaSelectedLayout;
      View aumMediaSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (aumMediaSelectedLayout == null) {
        break missingId;
      }
      MediaUploadMediaSelectedScreenBinding bindingAumMediaSelectedLayout = MediaUploadMediaSelectedScreenBinding.bind(aumMediaSelectedLayout);

      id = R.id.aumMediaSelectorLayout;
      View aumMediaSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (aumMediaSelectorLayout == null) {
        break missingId;
      }
      MediaUploadSelectorScreenBinding bindingAumMediaSelectorLayout = MediaUploadSelectorScreenBinding.bind(aumMediaSelectorLayout);

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type raises
      // ClassCastException here, after all lookups have already succeeded.
      return new ActivityUploadMediaBinding((ConstraintLayout) rootView, aumCloseBtn,
          bindingAumMediaSelectedLayout, bindingAumMediaSelectorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
