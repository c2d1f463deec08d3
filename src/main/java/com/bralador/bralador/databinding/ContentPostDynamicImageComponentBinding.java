/*
 * Binds the content_post_dynamic_image_component layout, whose root is a lone ImageView.
 * acpPreviewImage and getRoot() both refer to that same root, so there are no children to look up
 * and bind only checks and casts the root.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralador.bralador.R;

public final class ContentPostDynamicImageComponentBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView acpPreviewImage;

  private ContentPostDynamicImageComponentBinding(@NonNull ImageView rootView,
      @NonNull ImageView acpPreviewImage) {
    this.rootView = rootView;
    this.acpPreviewImage = acpPreviewImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostDynamicImageComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostDynamicImageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_post_dynamic_image_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostDynamicImageComponentBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail here with the message rootView, since the casts
    // below would pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast twice to the same type, so both fields hold one object.
    ImageView acpPreviewImage = (ImageView) rootView;

    return new ContentPostDynamicImageComponentBinding((ImageView) rootView, acpPreviewImage);
  }
}
