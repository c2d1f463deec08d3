/*
 * Binds a chat toolbar layout with a LinearLayout root to typed fields for title and subtitle
 * labels, a flagged image, an OnlineUserIndicatorView and a nested badge layout. inflate creates
 * the root, and bind finds five children by ID before calling the private constructor. The
 * tvBuddyHelperLabel child is wrapped with LoyaltyBadgeLayoutBinding.bind along the way. The root
 * is required to be a LinearLayout, but that is checked by the cast only after every lookup
 * succeeds.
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
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;

public final class CustomviewToolbarChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flaggedIndicator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Holds a child binding, not a view; callers reach the badge's inner views through its fields.
   */
  @NonNull
  public final LoyaltyBadgeLayoutBinding tvBuddyHelperLabel;

  /**
   * The child under R.id.userOnlineIndicator must be an OnlineUserIndicatorView, or the assignment
   * in bind throws ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final OnlineUserIndicatorView userOnlineIndicator;

  private CustomviewToolbarChatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView flaggedIndicator, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull LoyaltyBadgeLayoutBinding tvBuddyHelperLabel,
      @NonNull OnlineUserIndicatorView userOnlineIndicator) {
    this.rootView = rootView;
    this.flaggedIndicator = flaggedIndicator;
    this.subtitle = subtitle;
    this.title = title;
    this.tvBuddyHelperLabel = tvBuddyHelperLabel;
    this.userOnlineIndicator = userOnlineIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewToolbarChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewToolbarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root for bind; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.customview_toolbar_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewToolbarChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.flaggedIndicator;
      ImageView flaggedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flaggedIndicator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBuddyHelperLabel;
      // Fetched as a plain View, since only the nested bind below needs its type. A missing child
      // breaks out here with id set to R.id.tvBuddyHelperLabel.
      View tvBuddyHelperLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuddyHelperLabel == null) {
        break missingId;
      }
      // Runs before userOnlineIndicator is looked up, so anything it throws prevents that last
      // lookup.
      LoyaltyBadgeLayoutBinding binding_tvBuddyHelperLabel = LoyaltyBadgeLayoutBinding.bind(tvBuddyHelperLabel);

      id = R.id.userOnlineIndicator;
      OnlineUserIndicatorView userOnlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineIndicator == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so with a wrong root type, a missing child is still
      // reported first.
      return new CustomviewToolbarChatBinding((LinearLayout) rootView, flaggedIndicator, subtitle,
          title, binding_tvBuddyHelperLabel, userOnlineIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
