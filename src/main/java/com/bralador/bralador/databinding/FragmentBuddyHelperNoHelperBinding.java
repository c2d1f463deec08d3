/*
 * Binds the buddy-helper no-helper layout to typed fields: two ImageViews and three TextViews
 * under a ConstraintLayout root. inflate turns the layout resource into a view tree and passes it
 * to bind. bind resolves each child by id and returns a binding only when all five are present;
 * otherwise it throws with the missing id's resource name.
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

/**
 * Immutable holder; the private constructor is called only from bind, after every lookup has
 * succeeded.
 */
public final class FragmentBuddyHelperNoHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bhnhHelperProfileImg;

  @NonNull
  public final ImageView bhnhLightbulbIcon;

  @NonNull
  public final TextView bhnhMessage;

  /**
   * bhnhNextBtn is typed as TextView, so the layout may declare any TextView subclass under
   * bhnh_next_btn.
   */
  @NonNull
  public final TextView bhnhNextBtn;

  @NonNull
  public final TextView bhnhTitle;

  private FragmentBuddyHelperNoHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bhnhHelperProfileImg, @NonNull ImageView bhnhLightbulbIcon,
      @NonNull TextView bhnhMessage, @NonNull TextView bhnhNextBtn, @NonNull TextView bhnhTitle) {
    this.rootView = rootView;
    this.bhnhHelperProfileImg = bhnhHelperProfileImg;
    this.bhnhLightbulbIcon = bhnhLightbulbIcon;
    this.bhnhMessage = bhnhMessage;
    this.bhnhNextBtn = bhnhNextBtn;
    this.bhnhTitle = bhnhTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuddyHelperNoHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuddyHelperNoHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that suit that parent
    // without adding it, so the explicit addView below is the only attach step.
    View root = inflater.inflate(R.layout.fragment_buddy_helper_no_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuddyHelperNoHelperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Both ImageViews are checked before any TextView; a layout lacking bhnh_lightbulb_icon and
    // bhnh_title reports bhnh_lightbulb_icon.
    missingId: {
      id = R.id.bhnh_helper_profile_img;
      ImageView bhnhHelperProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (bhnhHelperProfileImg == null) {
        break missingId;
      }

      id = R.id.bhnh_lightbulb_icon;
      ImageView bhnhLightbulbIcon = ViewBindings.findChildViewById(rootView, id);
      if (bhnhLightbulbIcon == null) {
        break missingId;
      }

      id = R.id.bhnh_message;
      TextView bhnhMessage = ViewBindings.findChildViewById(rootView, id);
      if (bhnhMessage == null) {
        break missingId;
      }

      id = R.id.bhnh_next_btn;
      TextView bhnhNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (bhnhNextBtn == null) {
        break missingId;
      }

      id = R.id.bhnh_title;
      TextView bhnhTitle = ViewBindings.findChildViewById(rootView, id);
      if (bhnhTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBuddyHelperNoHelperBinding((ConstraintLayout) rootView,
          bhnhHelperProfileImg, bhnhLightbulbIcon, bhnhMessage, bhnhNextBtn, bhnhTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
