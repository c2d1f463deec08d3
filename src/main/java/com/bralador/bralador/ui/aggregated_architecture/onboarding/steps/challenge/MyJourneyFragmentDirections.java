/*
 * Supplies the argument-less NavDirections for the single navigation action from the journey
 * screen to the goals onboarding screen, through one static factory on a class that cannot be
 * instantiated.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bralador.bralador.R;

public class MyJourneyFragmentDirections {
  private MyJourneyFragmentDirections() {
  }

  public static NavDirections actionMyJourneyFragmentToMyGoalsOnBoardingFragment() {
    return new ActionOnlyNavDirections(R.id.action_myJourneyFragment_to_myGoalsOnBoardingFragment);
  }
}
