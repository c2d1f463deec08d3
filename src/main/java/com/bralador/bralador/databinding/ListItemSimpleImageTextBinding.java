/*
 * Binds a list row made of an image, a date line and a text line, with the root LinearLayout
 * exposed both as getRoot() and as notificationBackground. inflate inflates the row layout,
 * optionally adds it to a parent, then calls bind. bind looks up the image, the date text and the
 * main text by id in that order, and the first one missing ends the lookups and causes a
 * NullPointerException naming it. Only when all three are found is the binding built, with every
 * field non-null, so holders can use the fields without null checks.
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

public final class ListItemSimpleImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotificationImage;

  @NonNull
  public final LinearLayout notificationBackground;

  @NonNull
  public final TextView tvNotificationDateText;

  @NonNull
  public final TextView tvNotificationText;

  private ListItemSimpleImageTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotificationImage, @NonNull LinearLayout notificationBackground,
      @NonNull TextView tvNotificationDateText, @NonNull TextView tvNotificationText) {
    this.rootView = rootView;
    this.ivNotificationImage = ivNotificationImage;
    this.notificationBackground = notificationBackground;
    this.tvNotificationDateText = tvNotificationDateText;
    this.tvNotificationText = tvNotificationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSimpleImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSimpleImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached to by the inflater; the row is added
    // by the next line, so the inflater cannot attach it a second time.
    View root = inflater.inflate(R.layout.list_item_simple_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSimpleImageTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.ivNotificationImage;
      ImageView ivNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationImage == null) {
        break missingId;
      }

      // notificationBackground is the root itself rather than a child, so setting its background
      // colours the whole row; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout notificationBackground = (LinearLayout) rootView;

      id = R.id.tvNotificationDateText;
      TextView tvNotificationDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDateText == null) {
        break missingId;
      }

      // This is the last lookup, so the binding is built only once the image and both texts exist,
      // for example when a layout drops tvNotificationText, tvNotificationText is the id reported.
      id = R.id.tvNotificationText;
      TextView tvNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationText == null) {
        break missingId;
      }

      return new ListItemSimpleImageTextBinding((LinearLayout) rootView, ivNotificationImage,
          notificationBackground, tvNotificationDateText, tvNotificationText);
    }
    // Because of the labeled break, id holds whichever assignment ran last before the null, so
    // this runs only for a missing child and never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
