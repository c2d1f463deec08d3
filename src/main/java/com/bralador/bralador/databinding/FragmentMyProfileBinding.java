/*
 * Binds the fragment_my_profile layout, rooted in a NestedScrollView, and exposes two FrameLayout
 * containers alongside several included sections that are each wrapped in their own binding class.
 * bind walks the IDs in a fixed order. For each included section it finds the section's root view
 * and immediately calls that section's bind, so a failure in a nested binding surfaces before the
 * outer binding is built. The fmpScrollViewContainer field is not looked up but is the root view
 * itself.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class FragmentMyProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fields typed as other binding classes wrap included sub-layouts. Their views are reached
   * through the nested binding, for example fmpAboutMeLayout1.getRoot(), rather than directly from
   * this class.
   */
  @NonNull
  public final ProfileAboutMeLayoutBinding fmpAboutMeLayout1;

  @NonNull
  public final FrameLayout fmpFeedbacksContainer;

  @NonNull
  public final ProfileUserLoyaltyMessageAndActionBinding fmpLoyaltyMessageAndActionLayout;

  @NonNull
  public final ProfileUserReclaimHelperBinding fmpReclaimHelperLayout;

  /**
   * This holds the same object as rootView, since bind assigns the cast root to it, and getRoot
   * returns that object too.
   */
  @NonNull
  public final NestedScrollView fmpScrollViewContainer;

  @NonNull
  public final FrameLayout fmpUserGoalsContainer;

  @NonNull
  public final ProfileCommunitiesLayoutBinding profileCommunitiesContainer;

  @NonNull
  public final ProfileReactionLayoutBinding profileReactionContainer;

  @NonNull
  public final ProfileTechSupportLayoutBinding profileTechSupportContainer;

  @NonNull
  public final ProfileUserSectionLayoutBinding profileUserSectionContainer;

  private FragmentMyProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull ProfileAboutMeLayoutBinding fmpAboutMeLayout1,
      @NonNull FrameLayout fmpFeedbacksContainer,
      @NonNull ProfileUserLoyaltyMessageAndActionBinding fmpLoyaltyMessageAndActionLayout,
      @NonNull ProfileUserReclaimHelperBinding fmpReclaimHelperLayout,
      @NonNull NestedScrollView fmpScrollViewContainer,
      @NonNull FrameLayout fmpUserGoalsContainer,
      @NonNull ProfileCommunitiesLayoutBinding profileCommunitiesContainer,
      @NonNull ProfileReactionLayoutBinding profileReactionContainer,
      @NonNull ProfileTechSupportLayoutBinding profileTechSupportContainer,
      @NonNull ProfileUserSectionLayoutBinding profileUserSectionContainer) {
    this.rootView = rootView;
    this.fmpAboutMeLayout1 = fmpAboutMeLayout1;
    this.fmpFeedbacksContainer = fmpFeedbacksContainer;
    this.fmpLoyaltyMessageAndActionLayout = fmpLoyaltyMessageAndActionLayout;
    this.fmpReclaimHelperLayout = fmpReclaimHelperLayout;
    this.fmpScrollViewContainer = fmpScrollViewContainer;
    this.fmpUserGoalsContainer = fmpUserGoalsContainer;
    this.profileCommunitiesContainer = profileCommunitiesContainer;
    this.profileReactionContainer = profileReactionContainer;
    this.profileTechSupportContainer = profileTechSupportContainer;
    this.profileUserSectionContainer = profileUserSectionContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached by the inflater, so the NestedScrollView root is what reaches
    // bind. A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when the block breaks, the exception names the first
    // missing top-level ID. Lookups for included sections are typed as plain View because their
    // content is bound separately.
    missingId: {
      id = R.id.fmpAboutMeLayout1;
      View fmpAboutMeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (fmpAboutMeLayout1 == null) {
        break missingId;
      }
      // Delegating to the nested bind means a missing child inside the included layout throws from
      // that binding's own bind, with its own missing ID, instead of from this method.
      ProfileAboutMeLayoutBinding binding_fmpAboutMeLayout1 = ProfileAboutMeLayoutBinding.bind(fmpAboutMeLayout1);

      id = R.id.fmpFeedbacksContainer;
      FrameLayout fmpFeedbacksContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmpFeedbacksContainer == null) {
        break missingId;
      }

      id = R.id.fmpLoyaltyMessageAndActionLayout;
      View fmpLoyaltyMessageAndActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fmpLoyaltyMessageAndActionLayout == null) {
        break missingId;
      }
      ProfileUserLoyaltyMessageAndActionBinding binding_fmpLoyaltyMessageAndActionLayout = ProfileUserLoyaltyMessageAndActionBinding.bind(fmpLoyaltyMessageAndActionLayout);

      id = R.id.fmpReclaimHelperLayout;
      View fmpReclaimHelperLayout = ViewBindings.findChildViewById(rootView, id);
      if (fmpReclaimHelperLayout == null) {
        break missingId;
      }
      ProfileUserReclaimHelperBinding binding_fmpReclaimHelperLayout = ProfileUserReclaimHelperBinding.bind(fmpReclaimHelperLayout);

      // No lookup is done here and id is left unchanged, because the scroll container is the root
      // view; a root that is not a NestedScrollView throws ClassCastException at this cast.
      NestedScrollView fmpScrollViewContainer = (NestedScrollView) rootView;

      id = R.id.fmpUserGoalsContainer;
      FrameLayout fmpUserGoalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmpUserGoalsContainer == null) {
        break missingId;
      }

      id = R.id.profile_communities_container;
      View profileCommunitiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileCommunitiesContainer == null) {
        break missingId;
      }
      ProfileCommunitiesLayoutBinding binding_profileCommunitiesContainer = ProfileCommunitiesLayoutBinding.bind(profileCommunitiesContainer);

      id = R.id.profile_reaction_container;
      View profileReactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileReactionContainer == null) {
        break missingId;
      }
      ProfileReactionLayoutBinding binding_profileReactionContainer = ProfileReactionLayoutBinding.bind(profileReactionContainer);

      id = R.id.profile_tech_support_container;
      View profileTechSupportContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileTechSupportContainer == null) {
        break missingId;
      }
      ProfileTechSupportLayoutBinding binding_profileTechSupportContainer = ProfileTechSupportLayoutBinding.bind(profileTechSupportContainer);

      id = R.id.profile_user_section_container;
      View profileUserSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileUserSectionContainer == null) {
        break missingId;
      }
      ProfileUserSectionLayoutBinding binding_profileUserSectionContainer = ProfileUserSectionLayoutBinding.bind(profileUserSectionContainer);

      // Only the nested bindings go to the constructor for included sections, never their raw root
      // views, so callers always see the typed section bindings.
      return new FragmentMyProfileBinding((NestedScrollView) rootView, binding_fmpAboutMeLayout1,
          fmpFeedbacksContainer, binding_fmpLoyaltyMessageAndActionLayout,
          binding_fmpReclaimHelperLayout, fmpScrollViewContainer, fmpUserGoalsContainer,
          binding_profileCommunitiesContainer, binding_profileReactionContainer,
          binding_profileTechSupportContainer, binding_profileUserSectionContainer);
    }
    // This is reached only by a break from a top-level lookup, and id holds the failing ID at that
    // point. Errors from nested bind calls propagate out of the block directly and do not pass
    // through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
