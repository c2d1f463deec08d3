package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals

/**
 * Upper limit on how many goals can be picked during onboarding.
 */
private const val ON_BOARDING_MAX_GOALS = 3
