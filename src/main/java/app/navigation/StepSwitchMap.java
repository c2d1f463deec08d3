package app.navigation;

import com.bralador.bralador.network.response.OnboardingPhase;

// Maps OnboardingPhase ordinals to switch case labels
public abstract class StepSwitchMap {
    /**
     * Indexed by OnboardingPhase ordinal. PRE_INTRO maps to 1, POST_SURVEY to 2, and every other
     * step stays 0.
     */
    public static final int[] $SwitchMap$app$onboarding$OnboardingStep;

    static {
        int[] switchMap = new int[OnboardingPhase.values().length];
        // A constant missing at runtime leaves its entry at 0 rather than failing class
        // initialisation.
        try {
            switchMap[OnboardingPhase.PRE_INTRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[OnboardingPhase.POST_SURVEY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$onboarding$OnboardingStep = switchMap;
    }
}
