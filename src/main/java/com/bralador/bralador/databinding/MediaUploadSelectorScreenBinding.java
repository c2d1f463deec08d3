/*
 * Binds the media_upload_selector_screen layout to typed fields for its two TextView buttons and
 * its placeholder ImageView. inflate builds the tree and hands it to bind, which looks the three
 * views up in field order and builds the binding only once all three are found. The fields are
 * final, so a binding always refers to the views of the tree it was created from.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class MediaUploadSelectorScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aumChooseFromGalleryBtn;

  @NonNull
  public final ImageView aumPlaceholderImage;

  @NonNull
  public final TextView aumTakePhotoBtn;

  private MediaUploadSelectorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aumChooseFromGalleryBtn, @NonNull ImageView aumPlaceholderImage,
      @NonNull TextView aumTakePhotoBtn) {
    this.rootView = rootView;
    this.aumChooseFromGalleryBtn = aumChooseFromGalleryBtn;
    this.aumPlaceholderImage = aumPlaceholderImage;
    this.aumTakePhotoBtn = aumTakePhotoBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaUploadSelectorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaUploadSelectorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's root and not parent; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.media_upload_selector_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaUploadSelectorScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in the order aumChooseFromGalleryBtn, aumPlaceholderImage, aumTakePhotoBtn,
      // and the first null stops the search; if both the placeholder and the take-photo views are
      // absent, the exception names only the placeholder id.
      id = R.id.aumChooseFromGalleryBtn;
      TextView aumChooseFromGalleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (aumChooseFromGalleryBtn == null) {
        break missingId;
      }

      id = R.id.aumPlaceholderImage;
      ImageView aumPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (aumPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.aumTakePhotoBtn;
      TextView aumTakePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (aumTakePhotoBtn == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new MediaUploadSelectorScreenBinding((ConstraintLayout) rootView,
          aumChooseFromGalleryBtn, aumPlaceholderImage, aumTakePhotoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
