package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge

/**
 * Upper limit of goals during onboarding.
 */
private const val ON_BOARDING_MAX_GOALS = 3
