/*
 * Gives typed access to the conversation row from the list_item_conversation layout: image views,
 * text views, two wrapper layouts, a FrameLayout field named progressBar and two nested badge
 * layouts. Inflate hands the inflated root to bind. Bind resolves the ten children in a fixed
 * order and wraps each nested badge view in its own binding before moving on. Any missing child
 * ends the lookup with an exception that names it. Callers reach the badge internals through the
 * nested binding fields, not through raw views.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ListItemConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView licCollaborationIndicator;

  /**
   * Holds the binding object built from the included badge view, not the view itself; the badge's
   * own children are reached through it.
   */
  @NonNull
  public final TextBadgePurpleBinding licCounterBadge;

  @NonNull
  public final ImageView licImage;

  @NonNull
  public final LoyaltyBadgeLayoutBinding licLoyaltyBadge;

  @NonNull
  public final TextView licSubtitle;

  @NonNull
  public final LinearLayout licSubtitleWrapper;

  @NonNull
  public final TextView licTime;

  @NonNull
  public final TextView licTitle;

  @NonNull
  public final LinearLayout licTitleBadgeWrapper;

  @NonNull
  public final FrameLayout progressBar;

  private ListItemConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView licCollaborationIndicator, @NonNull TextBadgePurpleBinding licCounterBadge,
      @NonNull ImageView licImage, @NonNull LoyaltyBadgeLayoutBinding licLoyaltyBadge,
      @NonNull TextView licSubtitle, @NonNull LinearLayout licSubtitleWrapper,
      @NonNull TextView licTime, @NonNull TextView licTitle,
      @NonNull LinearLayout licTitleBadgeWrapper, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.licCollaborationIndicator = licCollaborationIndicator;
    this.licCounterBadge = licCounterBadge;
    this.licImage = licImage;
    this.licLoyaltyBadge = licLoyaltyBadge;
    this.licSubtitle = licSubtitle;
    this.licSubtitleWrapper = licSubtitleWrapper;
    this.licTime = licTime;
    this.licTitle = licTitle;
    this.licTitleBadgeWrapper = licTitleBadgeWrapper;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below through addView, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.list_item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemConversationBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID in "id".
    int id;
    // The checks follow field order, so the reported ID is the first absent view in that order.
    // For example, if licImage and licTime are both missing, the error names licImage, because its
    // check runs before licTime's.
    missingId: {
      id = R.id.licCollaborationIndicator;
      ImageView licCollaborationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (licCollaborationIndicator == null) {
        break missingId;
      }

      id = R.id.licCounterBadge;
      View licCounterBadge = ViewBindings.findChildViewById(rootView, id);
      if (licCounterBadge == null) {
        break missingId;
      }
      // The found view is wrapped right away, before licImage is looked up. Any exception from
      // this nested bind therefore happens before the later IDs are checked.
      TextBadgePurpleBinding binding_licCounterBadge = TextBadgePurpleBinding.bind(licCounterBadge);

      id = R.id.licImage;
      ImageView licImage = ViewBindings.findChildViewById(rootView, id);
      if (licImage == null) {
        break missingId;
      }

      id = R.id.licLoyaltyBadge;
      View licLoyaltyBadge = ViewBindings.findChildViewById(rootView, id);
      if (licLoyaltyBadge == null) {
        break missingId;
      }
      // As with the counter badge, the constructor receives the wrapper, so licLoyaltyBadge is a
      // LoyaltyBadgeLayoutBinding rather than a View.
      LoyaltyBadgeLayoutBinding binding_licLoyaltyBadge = LoyaltyBadgeLayoutBinding.bind(licLoyaltyBadge);

      id = R.id.licSubtitle;
      TextView licSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (licSubtitle == null) {
        break missingId;
      }

      id = R.id.licSubtitleWrapper;
      LinearLayout licSubtitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (licSubtitleWrapper == null) {
        break missingId;
      }

      id = R.id.licTime;
      TextView licTime = ViewBindings.findChildViewById(rootView, id);
      if (licTime == null) {
        break missingId;
      }

      id = R.id.licTitle;
      TextView licTitle = ViewBindings.findChildViewById(rootView, id);
      if (licTitle == null) {
        break missingId;
      }

      id = R.id.licTitleBadgeWrapper;
      LinearLayout licTitleBadgeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (licTitleBadgeWrapper == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The constructor is reached only after all ten lookups return non-null. The root cast to
      // ConstraintLayout throws ClassCastException if the layout's root has another type.
      return new ListItemConversationBinding((ConstraintLayout) rootView, licCollaborationIndicator,
          binding_licCounterBadge, licImage, binding_licLoyaltyBadge, licSubtitle,
          licSubtitleWrapper, licTime, licTitle, licTitleBadgeWrapper, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
