/*
 * Maps the user_with_online_indicator layout, a RelativeLayout root holding an AvatarImageView and
 * two ImageViews, to fields. inflate builds the tree and forwards it to bind, which looks up the
 * three children by id in a fixed order and builds the binding only when all are present.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.AvatarImageView;

public final class UserWithOnlineIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collaborationIndicator;

  @NonNull
  public final AvatarImageView icon;

  @NonNull
  public final ImageView onlineIndicator;

  private UserWithOnlineIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collaborationIndicator, @NonNull AvatarImageView icon,
      @NonNull ImageView onlineIndicator) {
    this.rootView = rootView;
    this.collaborationIndicator = collaborationIndicator;
    this.icon = icon;
    this.onlineIndicator = onlineIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWithOnlineIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWithOnlineIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root params that parent understands. Attaching is
    // left to addView here, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_with_online_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWithOnlineIndicatorBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.collaborationIndicator;
      ImageView collaborationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (collaborationIndicator == null) {
        break missingId;
      }

      id = R.id.icon;
      // findChildViewById is generic, so the declared type decides the cast. If the view with id
      // icon is not an AvatarImageView, the assignment throws ClassCastException instead of
      // breaking out.
      AvatarImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.onlineIndicator;
      ImageView onlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineIndicator == null) {
        break missingId;
      }

      // The root cast likewise fails with ClassCastException for a root that is not a
      // RelativeLayout.
      return new UserWithOnlineIndicatorBinding((RelativeLayout) rootView,
          collaborationIndicator, icon, onlineIndicator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
