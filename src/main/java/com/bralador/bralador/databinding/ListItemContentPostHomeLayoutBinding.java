/*
 * Binds list_item_content_post_home_layout, a ConstraintLayout row with one ImageView and two
 * TextViews exposed as final fields. inflate builds the row, attaches it to parent only when
 * asked, and delegates to bind. bind looks up the image, subtitle and title in that order and
 * throws a NullPointerException naming the first one missing.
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

public final class ListItemContentPostHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView licpImage;

  @NonNull
  public final TextView licpSubTitle;

  @NonNull
  public final TextView licpTitle;

  private ListItemContentPostHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView licpImage, @NonNull TextView licpSubTitle, @NonNull TextView licpTitle) {
    this.rootView = rootView;
    this.licpImage = licpImage;
    this.licpSubTitle = licpSubTitle;
    this.licpTitle = licpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContentPostHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and leaving the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContentPostHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_content_post_home_layout, parent, false);
    // Attaching requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContentPostHomeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search keeps it pointing at the view whose absence triggers the
      // break.
      id = R.id.licpImage;
      ImageView licpImage = ViewBindings.findChildViewById(rootView, id);
      if (licpImage == null) {
        break missingId;
      }

      id = R.id.licpSubTitle;
      TextView licpSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (licpSubTitle == null) {
        break missingId;
      }

      id = R.id.licpTitle;
      TextView licpTitle = ViewBindings.findChildViewById(rootView, id);
      if (licpTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field of the new binding is
      // non-null.
      return new ListItemContentPostHomeLayoutBinding((ConstraintLayout) rootView, licpImage,
          licpSubTitle, licpTitle);
    }
    // Converts the failing ID to its resource name, for example the licpTitle entry when only the
    // third lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
