/*
 * Holds typed references to the views of the list_item_notification_double_profile_image layout: a
 * text view, two online-indicator views and their container, under a LinearLayout root. The root
 * is exposed both through getRoot and as notificationBackground. Both inflate overloads end in
 * bind. bind casts the root first, then looks up the four children in order. A missing child
 * becomes a NullPointerException naming its resource.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import com.bralador.bralador.ui.views.customspantextview.PlaceholderSpanTextView;

public final class ListItemNotificationDoubleProfileImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child, so background changes made here apply to
   * the root itself.
   */
  @NonNull
  public final LinearLayout notificationBackground;

  @NonNull
  public final PlaceholderSpanTextView notificationString;

  /**
   * This field and userOnlineIndicator2 have the same type but separate ids, so each is found and
   * checked on its own.
   */
  @NonNull
  public final OnlineUserIndicatorView userOnlineIndicator;

  @NonNull
  public final OnlineUserIndicatorView userOnlineIndicator2;

  @NonNull
  public final RelativeLayout usersContainer;

  /**
   * Private; bind is the only caller and passes the root cast twice, as rootView and as
   * notificationBackground.
   */
  private ListItemNotificationDoubleProfileImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationBackground,
      @NonNull PlaceholderSpanTextView notificationString,
      @NonNull OnlineUserIndicatorView userOnlineIndicator,
      @NonNull OnlineUserIndicatorView userOnlineIndicator2,
      @NonNull RelativeLayout usersContainer) {
    this.rootView = rootView;
    this.notificationBackground = notificationBackground;
    this.notificationString = notificationString;
    this.userOnlineIndicator = userOnlineIndicator;
    this.userOnlineIndicator2 = userOnlineIndicator2;
    this.usersContainer = usersContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNotificationDoubleProfileImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotificationDoubleProfileImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. addView then attaches
    // it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_notification_double_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotificationDoubleProfileImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by cast, not lookup, since the search covers only descendants of the root. This
      // means it can never be reported missing. A root that is not a LinearLayout throws
      // ClassCastException here before any child is searched for.
      LinearLayout notificationBackground = (LinearLayout) rootView;

      // The resource id is notification_string while the field is notificationString. A missing
      // view is reported by the resource name, for example com.bralador.bralador:id/notification_string.
      id = R.id.notification_string;
      PlaceholderSpanTextView notificationString = ViewBindings.findChildViewById(rootView, id);
      if (notificationString == null) {
        break missingId;
      }

      // The two indicators are looked up separately. If only userOnlineIndicator2 is absent, the
      // first two lookups succeed, id becomes R.id.userOnlineIndicator2, and usersContainer is
      // skipped.
      id = R.id.userOnlineIndicator;
      OnlineUserIndicatorView userOnlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineIndicator == null) {
        break missingId;
      }

      id = R.id.userOnlineIndicator2;
      OnlineUserIndicatorView userOnlineIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineIndicator2 == null) {
        break missingId;
      }

      id = R.id.usersContainer;
      RelativeLayout usersContainer = ViewBindings.findChildViewById(rootView, id);
      if (usersContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups have returned non-null.
      return new ListItemNotificationDoubleProfileImageBinding((LinearLayout) rootView,
          notificationBackground, notificationString, userOnlineIndicator, userOnlineIndicator2,
          usersContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
