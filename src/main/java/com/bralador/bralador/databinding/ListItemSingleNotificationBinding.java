/*
 * Binds a notification row whose root LinearLayout holds a PlaceholderSpanTextView and an
 * OnlineUserIndicatorView. inflate inflates the layout and passes its root to bind, and bind
 * checks the two children by id, building the binding only when both exist. The root is also
 * exposed as notificationBackground, so getRoot() and that field are the same view. A missing
 * child produces a NullPointerException naming its id, and a root of the wrong type fails the cast
 * before any lookup.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import com.bralador.bralador.ui.views.customspantextview.PlaceholderSpanTextView;

public final class ListItemSingleNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationBackground;

  @NonNull
  public final PlaceholderSpanTextView notificationString;

  @NonNull
  public final OnlineUserIndicatorView userOnlineIndicator;

  private ListItemSingleNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationBackground,
      @NonNull PlaceholderSpanTextView notificationString,
      @NonNull OnlineUserIndicatorView userOnlineIndicator) {
    this.rootView = rootView;
    this.notificationBackground = notificationBackground;
    this.notificationString = notificationString;
    this.userOnlineIndicator = userOnlineIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSingleNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSingleNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the row is attached by the next line when asked,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_single_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSingleNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The cast comes first, before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children exist.
      LinearLayout notificationBackground = (LinearLayout) rootView;

      // The resource id uses an underscore while the field is camelCase; the lookup goes by the
      // id, so renaming the field alone does not affect it.
      id = R.id.notification_string;
      PlaceholderSpanTextView notificationString = ViewBindings.findChildViewById(rootView, id);
      if (notificationString == null) {
        break missingId;
      }

      // If notification_string was found but this indicator is missing, id now holds this id, so
      // the message names the indicator and not the text view.
      id = R.id.userOnlineIndicator;
      OnlineUserIndicatorView userOnlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineIndicator == null) {
        break missingId;
      }

      return new ListItemSingleNotificationBinding((LinearLayout) rootView, notificationBackground,
          notificationString, userOnlineIndicator);
    }
    // This line is reached only by a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
