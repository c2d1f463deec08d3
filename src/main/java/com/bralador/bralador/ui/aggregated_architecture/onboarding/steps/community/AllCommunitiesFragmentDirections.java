/*
 * Supplies the argument-less NavDirections for the single navigation action from the
 * all-communities screen to the journey screen, through one static factory on a class that cannot
 * be instantiated.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.community;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bralador.bralador.R;

public class AllCommunitiesFragmentDirections {
  private AllCommunitiesFragmentDirections() {
  }

  public static NavDirections actionAllCommunitiesFragmentToMyJourneyFragment() {
    return new ActionOnlyNavDirections(R.id.action_allCommunitiesFragment_to_myJourneyFragment);
  }
}
