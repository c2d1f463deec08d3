/*
 * Binds the custom_view_media_preview layout, whose root is a CardView, to four typed children:
 * three ImageViews and one FrameLayout. inflate builds the view tree and delegates to bind. bind
 * resolves each child by ID and stops at the first one missing, throwing with its resource name.
 * As a result, a returned binding holds no null field.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class CustomViewMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cvmpImageBlur;

  @NonNull
  public final ImageView cvmpImagePreview;

  @NonNull
  public final ImageView cvmpPlayIcon;

  @NonNull
  public final FrameLayout cvmpTapToRelealContainer;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null.
   */
  private CustomViewMediaPreviewBinding(@NonNull CardView rootView,
      @NonNull ImageView cvmpImageBlur, @NonNull ImageView cvmpImagePreview,
      @NonNull ImageView cvmpPlayIcon, @NonNull FrameLayout cvmpTapToRelealContainer) {
    this.rootView = rootView;
    this.cvmpImageBlur = cvmpImageBlur;
    this.cvmpImagePreview = cvmpImagePreview;
    this.cvmpPlayIcon = cvmpPlayIcon;
    this.cvmpTapToRelealContainer = cvmpTapToRelealContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never left to attach the view; parent only supplies layout parameters.
    // addView below runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.custom_view_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewMediaPreviewBinding bind(@NonNull View rootView) {
    // The lookups run in order: cvmpImageBlur, cvmpImagePreview, cvmpPlayIcon, then
    // cvmpTapToRelealContainer. That order decides which ID is reported when several are absent.
    // For example, with both cvmpPlayIcon and cvmpTapToRelealContainer gone, the exception names
    // cvmpPlayIcon.
    int id;
    missingId: {
      id = R.id.cvmpImageBlur;
      ImageView cvmpImageBlur = ViewBindings.findChildViewById(rootView, id);
      if (cvmpImageBlur == null) {
        break missingId;
      }

      id = R.id.cvmpImagePreview;
      ImageView cvmpImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (cvmpImagePreview == null) {
        break missingId;
      }

      id = R.id.cvmpPlayIcon;
      ImageView cvmpPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvmpPlayIcon == null) {
        break missingId;
      }

      id = R.id.cvmpTapToRelealContainer;
      FrameLayout cvmpTapToRelealContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvmpTapToRelealContainer == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a CardView; any other type throws
      // ClassCastException rather than the missing-view message.
      return new CustomViewMediaPreviewBinding((CardView) rootView, cvmpImageBlur, cvmpImagePreview,
          cvmpPlayIcon, cvmpTapToRelealContainer);
    }
    // This is reached only through a break, with id still set to the failed lookup.
    // getResourceName turns that integer into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
