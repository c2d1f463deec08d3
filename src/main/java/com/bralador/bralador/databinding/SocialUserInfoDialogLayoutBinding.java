/*
 * Binds the social_user_info_dialog_layout resource. inflate builds the tree, bind finds a profile
 * image and three text views under the LinearLayout root, and the private constructor stores them.
 * The four lookups run in order and stop at the first missing one, so a returned instance has
 * every field set.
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

public final class SocialUserInfoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView suidlProfileImage;

  @NonNull
  public final TextView suidlSubTitle;

  @NonNull
  public final TextView suidlText;

  @NonNull
  public final TextView suidlTitle;

  private SocialUserInfoDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView suidlProfileImage, @NonNull TextView suidlSubTitle,
      @NonNull TextView suidlText, @NonNull TextView suidlTitle) {
    this.rootView = rootView;
    this.suidlProfileImage = suidlProfileImage;
    this.suidlSubTitle = suidlSubTitle;
    this.suidlText = suidlText;
    this.suidlTitle = suidlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialUserInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialUserInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below; with false, the caller adds
    // getRoot itself.
    View root = inflater.inflate(R.layout.social_user_info_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialUserInfoDialogLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.suidlProfileImage;
      // The generic lookup result is cast to ImageView here, so another class under this id throws
      // ClassCastException.
      ImageView suidlProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (suidlProfileImage == null) {
        break missingId;
      }

      id = R.id.suidlSubTitle;
      TextView suidlSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (suidlSubTitle == null) {
        break missingId;
      }

      id = R.id.suidlText;
      TextView suidlText = ViewBindings.findChildViewById(rootView, id);
      if (suidlText == null) {
        break missingId;
      }

      // suidlTitle is checked last, so when it and an earlier view are both missing, the earlier
      // id is reported.
      id = R.id.suidlTitle;
      TextView suidlTitle = ViewBindings.findChildViewById(rootView, id);
      if (suidlTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout happens only after every child was found; any other root type
      // throws ClassCastException.
      return new SocialUserInfoDialogLayoutBinding((LinearLayout) rootView, suidlProfileImage,
          suidlSubTitle, suidlText, suidlTitle);
    }
    // The message carries the full resource name looked up from the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
