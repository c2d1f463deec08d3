/*
 * Wraps the custom_view_link_preview layout and exposes its ImageView and three TextViews as
 * fields. The inflate overloads inflate the layout and pass the root to bind. bind finds each
 * child by ID in a fixed order. It either builds the binding from all four or throws, naming the
 * first ID it could not find.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class CustomViewLinkPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLinkImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  private CustomViewLinkPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLinkImage, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivLinkImage = ivLinkImage;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewLinkPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewLinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout parameters here. Attaching is done by hand
    // below, so passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_view_link_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewLinkPreviewBinding bind(@NonNull View rootView) {
    // Each step stores its ID in id before the lookup. When a lookup returns null and breaks out
    // of the labeled block, id still names the missing view. For example, if tvTitle is absent,
    // ivLinkImage and tvDescription are found, id holds R.id.tvTitle, and tvUrl is never searched.
    int id;
    missingId: {
      id = R.id.ivLinkImage;
      ImageView ivLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CustomViewLinkPreviewBinding((LinearLayout) rootView, ivLinkImage, tvDescription,
          tvTitle, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
