/*
 * Binds the content_post_caption_layout view tree, a LinearLayout root holding a users label, a
 * views container and a views count, to typed fields. The inflate overloads build the tree and
 * hand its root to bind, which looks up each required child by ID and either returns a filled
 * binding or throws naming the first missing ID. acpCaptionViewsContainer is not looked up: it is
 * the root itself, so it and getRoot() return the same object.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ContentPostCaptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acpByUsers;

  @NonNull
  public final LinearLayout acpCaptionViewsContainer;

  @NonNull
  public final LinearLayout acpViewsContainer;

  @NonNull
  public final TextView acpViewsCount;

  private ContentPostCaptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acpByUsers, @NonNull LinearLayout acpCaptionViewsContainer,
      @NonNull LinearLayout acpViewsContainer, @NonNull TextView acpViewsCount) {
    this.rootView = rootView;
    this.acpByUsers = acpByUsers;
    this.acpCaptionViewsContainer = acpCaptionViewsContainer;
    this.acpViewsContainer = acpViewsContainer;
    this.acpViewsCount = acpViewsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostCaptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostCaptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new LinearLayout rather than parent; when
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.content_post_caption_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostCaptionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.acpByUsers;
      TextView acpByUsers = ViewBindings.findChildViewById(rootView, id);
      if (acpByUsers == null) {
        break missingId;
      }

      // The root doubles as this field, so no lookup or null check is needed here.
      LinearLayout acpCaptionViewsContainer = (LinearLayout) rootView;

      id = R.id.acpViewsContainer;
      LinearLayout acpViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (acpViewsContainer == null) {
        break missingId;
      }

      id = R.id.acpViewsCount;
      TextView acpViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (acpViewsCount == null) {
        break missingId;
      }

      return new ContentPostCaptionLayoutBinding((LinearLayout) rootView, acpByUsers,
          acpCaptionViewsContainer, acpViewsContainer, acpViewsCount);
    }
    // id still holds the ID of the lookup that failed, for example acpViewsContainer when the
    // first check passed and the second did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
