/*
 * Gives typed access to the take_photo_dialog views: a RelativeLayout root with six TextViews and
 * a separator view. inflate creates the tree and passes its root to bind, which casts the root,
 * then finds seven children by id and builds an immutable holder. The first child not found ends
 * binding with a NullPointerException carrying its resource name.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class TakePhotoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root RelativeLayout again, not a separate child.
   */
  @NonNull
  public final RelativeLayout mainFrame;

  @NonNull
  public final TextView tvFromGallery;

  @NonNull
  public final TextView tvOkButton;

  @NonNull
  public final TextView tvRemovePhoto;

  /**
   * Typed as plain View, so any view class under the tvSeparator id binds.
   */
  @NonNull
  public final View tvSeparator;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTitle;

  private TakePhotoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainFrame, @NonNull TextView tvFromGallery,
      @NonNull TextView tvOkButton, @NonNull TextView tvRemovePhoto, @NonNull View tvSeparator,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTakePhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mainFrame = mainFrame;
    this.tvFromGallery = tvFromGallery;
    this.tvOkButton = tvOkButton;
    this.tvRemovePhoto = tvRemovePhoto;
    this.tvSeparator = tvSeparator;
    this.tvSubtitle = tvSubtitle;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the dialog's own root instead of parent, while parent still gives layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.take_photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePhotoDialogBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when every child is present.
    RelativeLayout mainFrame = (RelativeLayout) rootView;

    int id;
    // Lookups go tvFromGallery, tvOkButton, tvRemovePhoto, tvSeparator, tvSubtitle, tvTakePhoto,
    // tvTitle; with several missing, only the first in this order is reported, because the break
    // leaves id at it.
    missingId: {
      id = R.id.tvFromGallery;
      TextView tvFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvFromGallery == null) {
        break missingId;
      }

      id = R.id.tvOkButton;
      TextView tvOkButton = ViewBindings.findChildViewById(rootView, id);
      if (tvOkButton == null) {
        break missingId;
      }

      id = R.id.tvRemovePhoto;
      TextView tvRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePhoto == null) {
        break missingId;
      }

      id = R.id.tvSeparator;
      View tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTakePhoto;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TakePhotoDialogBinding((RelativeLayout) rootView, mainFrame, tvFromGallery,
          tvOkButton, tvRemovePhoto, tvSeparator, tvSubtitle, tvTakePhoto, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
