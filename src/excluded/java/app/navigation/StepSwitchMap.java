package app.navigation;

import app.onboarding.OnboardingStep;

// Maps OnboardingStep ordinals to switch case labels
public abstract class StepSwitchMap {
    /**
     * Indexed by OnboardingStep ordinal. PRE_INTRO maps to 1, POST_SURVEY to 2, and every other
     * step stays 0.
     */
    public static final int[] $SwitchMap$app$onboarding$OnboardingStep;

    static {
        int[] switchMap = new int[OnboardingStep.values().length];
        // A constant missing at runtime leaves its entry at 0 rather than failing class
        // initialisation.
        try {
            switchMap[OnboardingStep.PRE_INTRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[OnboardingStep.POST_SURVEY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$onboarding$OnboardingStep = switchMap;
    }
}
