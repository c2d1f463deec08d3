/*
 * Binds the other-profile screen, whose scrolling root holds two frame containers and four
 * included section layouts. inflate builds the layout, and bind gathers the children in a fixed
 * order, turning each included section into its own binding object before the next lookup. The
 * root is exposed twice, once through getRoot() and once as fopScrollViewContainer. A missing
 * child stops bind with a NullPointerException naming the first absent id; on success each field
 * is set once and never reassigned.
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

public final class FragmentOtherProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout fopFeedbacksContainer;

  /**
   * Not found by id: bind casts the root into this field, so changes made through it act on the
   * screen's root view.
   */
  @NonNull
  public final NestedScrollView fopScrollViewContainer;

  @NonNull
  public final FrameLayout fopUserGoalsContainer;

  /**
   * Binding of an included section; its inner views are reached through this object, as with the
   * other three section fields.
   */
  @NonNull
  public final OtherProfileUserSectionLayoutBinding otherProfileContainer;

  @NonNull
  public final ProfileAboutOtherLayoutBinding profileAboutOtherContainer;

  @NonNull
  public final ProfileCommunitiesLayoutBinding profileCommunitiesContainer;

  @NonNull
  public final ProfileReactionLayoutBinding profileReactionContainer;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private FragmentOtherProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout fopFeedbacksContainer,
      @NonNull NestedScrollView fopScrollViewContainer, @NonNull FrameLayout fopUserGoalsContainer,
      @NonNull OtherProfileUserSectionLayoutBinding otherProfileContainer,
      @NonNull ProfileAboutOtherLayoutBinding profileAboutOtherContainer,
      @NonNull ProfileCommunitiesLayoutBinding profileCommunitiesContainer,
      @NonNull ProfileReactionLayoutBinding profileReactionContainer) {
    this.rootView = rootView;
    this.fopFeedbacksContainer = fopFeedbacksContainer;
    this.fopScrollViewContainer = fopScrollViewContainer;
    this.fopUserGoalsContainer = fopUserGoalsContainer;
    this.otherProfileContainer = otherProfileContainer;
    this.profileAboutOtherContainer = profileAboutOtherContainer;
    this.profileCommunitiesContainer = profileCommunitiesContainer;
    this.profileReactionContainer = profileReactionContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters; attaching is done by
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_other_profile, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.fopFeedbacksContainer;
      FrameLayout fopFeedbacksContainer = ViewBindings.findChildViewById(rootView, id);
      if (fopFeedbacksContainer == null) {
        break missingId;
      }

      // Taken from rootView itself, not from a findChildViewById call, so there is no null check
      // and no change to id, and this step never leads to the throw; a root that is not a
      // NestedScrollView throws ClassCastException here instead.
      NestedScrollView fopScrollViewContainer = (NestedScrollView) rootView;

      id = R.id.fopUserGoalsContainer;
      FrameLayout fopUserGoalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fopUserGoalsContainer == null) {
        break missingId;
      }

      id = R.id.other_profile_container;
      View otherProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherProfileContainer == null) {
        break missingId;
      }
      // Each include is wrapped right after its null check, so a failure inside a section's bind
      // happens before the later section ids are looked up.
      OtherProfileUserSectionLayoutBinding binding_otherProfileContainer = OtherProfileUserSectionLayoutBinding.bind(otherProfileContainer);

      id = R.id.profile_about_other_container;
      View profileAboutOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileAboutOtherContainer == null) {
        break missingId;
      }
      ProfileAboutOtherLayoutBinding binding_profileAboutOtherContainer = ProfileAboutOtherLayoutBinding.bind(profileAboutOtherContainer);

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

      // rootView's type was already checked by the earlier cast, so this cast cannot fail once
      // control reaches here.
      return new FragmentOtherProfileBinding((NestedScrollView) rootView, fopFeedbacksContainer,
          fopScrollViewContainer, fopUserGoalsContainer, binding_otherProfileContainer,
          binding_profileAboutOtherContainer, binding_profileCommunitiesContainer,
          binding_profileReactionContainer);
    }
    // Example: if both frame containers are found but other_profile_container is absent, id holds
    // R.id.other_profile_container and the three section lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
