/*
 * Binds the my_journey_fragment layout, exposing its challenges recycler list and two included
 * sections, an experience counter card and a progress bar, each wrapped in its own nested binding.
 * inflate builds the view tree and delegates to bind. bind finds the three children by ID in order
 * and throws a NullPointerException naming the first missing ID; otherwise it constructs the
 * instance.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

/**
 * Two of the three public fields are nested bindings, whose own fields give access to the views of
 * the included layouts.
 */
public final class MyJourneyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExperienceCounterCardBinding containerExperienceCounterCard;

  @NonNull
  public final RecyclerView rvChallenges;

  @NonNull
  public final MainProgressBarBinding sdlProgressBar;

  private MyJourneyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExperienceCounterCardBinding containerExperienceCounterCard,
      @NonNull RecyclerView rvChallenges, @NonNull MainProgressBarBinding sdlProgressBar) {
    this.rootView = rootView;
    this.containerExperienceCounterCard = containerExperienceCounterCard;
    this.rvChallenges = rvChallenges;
    this.sdlProgressBar = sdlProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand afterwards still gives the
    // root the parent's layout params when it is not attached.
    View root = inflater.inflate(R.layout.my_journey_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyJourneyFragmentBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so after any break id still names the view that was
    // absent. For example, if only rv_challenges is missing, the message names rv_challenges.
    missingId: {
      id = R.id.container_experience_counter_card;
      View containerExperienceCounterCard = ViewBindings.findChildViewById(rootView, id);
      if (containerExperienceCounterCard == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested binding is only ever built from
      // a view that was found.
      ExperienceCounterCardBinding binding_containerExperienceCounterCard = ExperienceCounterCardBinding.bind(containerExperienceCounterCard);

      id = R.id.rv_challenges;
      RecyclerView rvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rvChallenges == null) {
        break missingId;
      }

      id = R.id.sdlProgressBar;
      View sdlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sdlProgressBar == null) {
        break missingId;
      }
      MainProgressBarBinding binding_sdlProgressBar = MainProgressBarBinding.bind(sdlProgressBar);

      // This cast succeeds only if the layout's root is a ConstraintLayout.
      return new MyJourneyFragmentBinding((ConstraintLayout) rootView,
          binding_containerExperienceCounterCard, rvChallenges, binding_sdlProgressBar);
    }
    // The failing ID is resolved to its resource name so the message says which view is missing,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
