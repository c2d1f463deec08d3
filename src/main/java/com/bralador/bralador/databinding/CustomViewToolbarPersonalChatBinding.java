/*
 * Binds a chat toolbar layout with a ConstraintLayout root to typed fields for indicator images, a
 * profile image, a title and a nested badge layout. inflate produces the root and hands it to
 * bind. bind finds six children by ID, wraps the badge child with LoyaltyBadgeLayoutBinding.bind,
 * and passes everything to the private constructor. Because of this, loyaltyBadge holds a child
 * binding rather than a plain view, and callers reach the badge's inner views through that
 * binding's fields.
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

public final class CustomViewToolbarPersonalChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collaborationIndicator;

  @NonNull
  public final ImageView flaggedIndicator;

  /**
   * Built from the child found under R.id.loyaltyBadge; its contents come from binding that child,
   * not from this root directly.
   */
  @NonNull
  public final LoyaltyBadgeLayoutBinding loyaltyBadge;

  @NonNull
  public final ImageView onlineIndicator;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView title;

  private CustomViewToolbarPersonalChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collaborationIndicator, @NonNull ImageView flaggedIndicator,
      @NonNull LoyaltyBadgeLayoutBinding loyaltyBadge, @NonNull ImageView onlineIndicator,
      @NonNull ImageView profileImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.collaborationIndicator = collaborationIndicator;
    this.flaggedIndicator = flaggedIndicator;
    this.loyaltyBadge = loyaltyBadge;
    this.onlineIndicator = onlineIndicator;
    this.profileImage = profileImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewToolbarPersonalChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewToolbarPersonalChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives this layout's root rather than parent. Passing
    // true for attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_view_toolbar_personal_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewToolbarPersonalChatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.collaborationIndicator;
      ImageView collaborationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (collaborationIndicator == null) {
        break missingId;
      }

      id = R.id.flaggedIndicator;
      ImageView flaggedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flaggedIndicator == null) {
        break missingId;
      }

      id = R.id.loyaltyBadge;
      // Looked up as a plain View because only LoyaltyBadgeLayoutBinding.bind needs its concrete
      // type. A missing child is reported here, before that bind runs.
      View loyaltyBadge = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyBadge == null) {
        break missingId;
      }
      // Runs between the loyaltyBadge and onlineIndicator checks, so anything this call throws
      // surfaces before onlineIndicator, profileImage or title are looked up.
      LoyaltyBadgeLayoutBinding binding_loyaltyBadge = LoyaltyBadgeLayoutBinding.bind(loyaltyBadge);

      id = R.id.onlineIndicator;
      ImageView onlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineIndicator == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. So a root of the wrong type that is
      // also missing a child reports the missing ID, not a ClassCastException.
      return new CustomViewToolbarPersonalChatBinding((ConstraintLayout) rootView,
          collaborationIndicator, flaggedIndicator, binding_loyaltyBadge, onlineIndicator,
          profileImage, title);
    }
    // For example, if only title is absent, the five earlier lookups and the badge bind succeed,
    // and id holds R.id.title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
