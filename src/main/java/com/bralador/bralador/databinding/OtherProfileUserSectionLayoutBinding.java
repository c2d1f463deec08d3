/*
 * Binds the views of the other_profile_user_section_layout resource to typed fields: inflate
 * builds the view tree from the layout, bind finds each required child by ID, and the private
 * constructor stores them. The profile_user_section_container child is wrapped in its own
 * ProfileUserSectionLayoutBinding, so this object holds a nested binding. Either every lookup
 * succeeds and an instance is returned, or bind throws.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class OtherProfileUserSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fopMessageActionTv;

  @NonNull
  public final ProgressBar fopMessageProgressBar;

  @NonNull
  public final RelativeLayout fopMessageUserLayout;

  @NonNull
  public final com.bralador.bralador.databinding.ProfileUserSectionLayoutBinding profileUserSectionContainer;

  private OtherProfileUserSectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fopMessageActionTv, @NonNull ProgressBar fopMessageProgressBar,
      @NonNull RelativeLayout fopMessageUserLayout,
      @NonNull com.bralador.bralador.databinding.ProfileUserSectionLayoutBinding profileUserSectionContainer) {
    this.rootView = rootView;
    this.fopMessageActionTv = fopMessageActionTv;
    this.fopMessageProgressBar = fopMessageProgressBar;
    this.fopMessageUserLayout = fopMessageUserLayout;
    this.profileUserSectionContainer = profileUserSectionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherProfileUserSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, with no container to supply its
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherProfileUserSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies LayoutParams, and the addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.other_profile_user_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherProfileUserSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labelled block leaves it holding the
    // first missing ID in check order.
    missingId: {
      id = R.id.fopMessageActionTv;
      TextView fopMessageActionTv = ViewBindings.findChildViewById(rootView, id);
      if (fopMessageActionTv == null) {
        break missingId;
      }

      id = R.id.fopMessageProgressBar;
      ProgressBar fopMessageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fopMessageProgressBar == null) {
        break missingId;
      }

      id = R.id.fopMessageUserLayout;
      RelativeLayout fopMessageUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (fopMessageUserLayout == null) {
        break missingId;
      }

      id = R.id.profile_user_section_container;
      View profileUserSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileUserSectionContainer == null) {
        break missingId;
      }
      // An exception thrown while binding the nested layout propagates out of this method
      // unchanged.
      com.bralador.bralador.databinding.ProfileUserSectionLayoutBinding binding_profileUserSectionContainer = com.bralador.bralador.databinding.ProfileUserSectionLayoutBinding.bind(profileUserSectionContainer);

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new OtherProfileUserSectionLayoutBinding((LinearLayout) rootView, fopMessageActionTv,
          fopMessageProgressBar, fopMessageUserLayout, binding_profileUserSectionContainer);
    }
    // Reached only through a break: e.g. if fopMessageActionTv is found but fopMessageProgressBar
    // is not, id is R.id.fopMessageProgressBar and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
