/*
 * View binding for view_labeled_avatar. bind finds four required children under a ConstraintLayout
 * root, one by one. It builds the binding only when all four exist; otherwise it throws and names
 * the first id it could not find.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.AvatarImageView;

/**
 * Binding for view_labeled_avatar: a ConstraintLayout root with the image container, the avatar,
 * the collaboration ring and the online dot, all required.
 */
public final class ViewLabeledAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImageContainer;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivCollaborationIndicator;

  @NonNull
  public final ImageView ivOnlineIndicator;

  private ViewLabeledAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImageContainer, @NonNull AvatarImageView ivAvatar,
      @NonNull ImageView ivCollaborationIndicator, @NonNull ImageView ivOnlineIndicator) {
    this.rootView = rootView;
    this.flImageContainer = flImageContainer;
    this.ivAvatar = ivAvatar;
    this.ivCollaborationIndicator = ivCollaborationIndicator;
    this.ivOnlineIndicator = ivOnlineIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabeledAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabeledAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_labeled_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabeledAvatarBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // A labeled block: each failed lookup breaks out to the shared throw below, instead of
    // repeating the error code four times.
    missingId: {
      id = R.id.fl_image_container;
      // findChildViewById searches the root's descendants, not the root itself.
      FrameLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      // The lookups run in a fixed order. For example, if the avatar and the online dot are both
      // missing, the error names iv_avatar.
      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_collaboration_indicator;
      ImageView ivCollaborationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivCollaborationIndicator == null) {
        break missingId;
      }

      id = R.id.iv_online_indicator;
      ImageView ivOnlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineIndicator == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded. The root must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new ViewLabeledAvatarBinding((ConstraintLayout) rootView, flImageContainer, ivAvatar,
          ivCollaborationIndicator, ivOnlineIndicator);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
