/*
 * Binds profile_user_loyalty_message_and_action, rooted at a ConstraintLayout, to a nested
 * LoyaltyBadgeLayoutBinding, a TextView and an ImageView. inflate builds the views and passes the
 * root to bind. bind finds fpLoyaltyProgressBadge and wraps it in its own binding, then finds
 * fpMessageActionText and limgChevron. It throws a NullPointerException that names the first
 * missing ID.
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

public final class ProfileUserLoyaltyMessageAndActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the badge's nested binding, not its View; the badge's children are reached through it.
   */
  @NonNull
  public final LoyaltyBadgeLayoutBinding fpLoyaltyProgressBadge;

  @NonNull
  public final TextView fpMessageActionText;

  @NonNull
  public final ImageView limgChevron;

  private ProfileUserLoyaltyMessageAndActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoyaltyBadgeLayoutBinding fpLoyaltyProgressBadge,
      @NonNull TextView fpMessageActionText, @NonNull ImageView limgChevron) {
    this.rootView = rootView;
    this.fpLoyaltyProgressBadge = fpLoyaltyProgressBadge;
    this.fpMessageActionText = fpMessageActionText;
    this.limgChevron = limgChevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUserLoyaltyMessageAndActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUserLoyaltyMessageAndActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root, not parent, as the return value for bind to
    // cast; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.profile_user_loyalty_message_and_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUserLoyaltyMessageAndActionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // Fetched as a plain View since only the ID is checked here; the nested bind call below
      // types its contents.
      View fpLoyaltyProgressBadge = ViewBindings.findChildViewById(rootView, R.id.fpLoyaltyProgressBadge);
      if (fpLoyaltyProgressBadge == null) {
        id = R.id.fpLoyaltyProgressBadge;
        break missingId;
      }
      // Runs before the next two lookups, so the nested binding is created even when
      // fpMessageActionText or limgChevron turns out to be missing and this method throws.
      LoyaltyBadgeLayoutBinding binding_fpLoyaltyProgressBadge = LoyaltyBadgeLayoutBinding.bind(fpLoyaltyProgressBadge);

      TextView fpMessageActionText = ViewBindings.findChildViewById(rootView, R.id.fpMessageActionText);
      if (fpMessageActionText == null) {
        id = R.id.fpMessageActionText;
        break missingId;
      }

      ImageView limgChevron = ViewBindings.findChildViewById(rootView, R.id.limgChevron);
      if (limgChevron == null) {
        id = R.id.limgChevron;
        break missingId;
      }

      return new ProfileUserLoyaltyMessageAndActionBinding((ConstraintLayout) rootView,
          binding_fpLoyaltyProgressBadge, fpMessageActionText, limgChevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
