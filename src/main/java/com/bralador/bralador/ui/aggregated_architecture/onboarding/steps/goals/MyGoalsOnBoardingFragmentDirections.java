/*
 * Supplies the argument-less NavDirections for the single navigation action from the goals
 * onboarding screen to the survey, through one static factory on a class that cannot be
 * instantiated.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bralador.bralador.R;

public class MyGoalsOnBoardingFragmentDirections {
  private MyGoalsOnBoardingFragmentDirections() {
  }

  public static NavDirections actionMyGoalsOnBoardingFragmentToSurvey() {
    return new ActionOnlyNavDirections(R.id.action_myGoalsOnBoardingFragment_to_survey);
  }
}
