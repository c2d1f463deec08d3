/*
 * Binds profile_user_reclaim_helper to its ConstraintLayout root and the single AppCompatButton
 * purhlOption1. inflate creates the views and defers to bind, which requires that one button and
 * otherwise throws a NullPointerException naming its ID.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class ProfileUserReclaimHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton purhlOption1;

  private ProfileUserReclaimHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton purhlOption1) {
    this.rootView = rootView;
    this.purhlOption1 = purhlOption1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUserReclaimHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUserReclaimHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root rather than parent, so bind receives
    // the ConstraintLayout it casts; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_user_reclaim_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUserReclaimHelperBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      AppCompatButton purhlOption1 = ViewBindings.findChildViewById(rootView, R.id.purhlOption1);
      if (purhlOption1 == null) {
        id = R.id.purhlOption1;
        break missingId;
      }

      // The root is cast only after the button is found, so a non-ConstraintLayout root fails here
      // with ClassCastException instead of the missing-view error.
      return new ProfileUserReclaimHelperBinding((ConstraintLayout) rootView, purhlOption1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With one required child, this path can only report purhlOption1: "Missing required view with
    // ID: com.bralador.bralador:id/purhlOption1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
