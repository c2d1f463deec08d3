package ui.community;

import app.communityfeed.OnboardingStep;

/**
 * Maps enum ordinals to fixed case numbers for switch statements. Any ordinal left unset stays 0
 * and matches no case.
 */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$ui$community$CallToActionType;
    public static final int[] $SwitchMap$app$communityfeed$OnboardingStep;

    static {
        // The array is sized from values().length, so every ordinal has a slot even when constants
        // are added.
        int[] callToActionMap = new int[CallToActionType.values().length];
        // Each entry has its own try block, so a constant missing at run time (NoSuchFieldError)
        // leaves only that slot at 0 while the other entries still load.
        try {
            callToActionMap[CallToActionType.JOIN_GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            callToActionMap[CallToActionType.JOIN_LIVE_VIDEO_SESSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            callToActionMap[CallToActionType.BOOK_SESSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ui$community$CallToActionType = callToActionMap;
        int[] onboardingStepMap = new int[OnboardingStep.values().length];
        try {
            onboardingStepMap[OnboardingStep.REACTIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            onboardingStepMap[OnboardingStep.SWITCH_COMMUNITIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            onboardingStepMap[OnboardingStep.INTRODUCE_YOURSELF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            onboardingStepMap[OnboardingStep.NEW_POST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            onboardingStepMap[OnboardingStep.JOIN_MORE_COMMUNITIES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            onboardingStepMap[OnboardingStep.FOR_YOU_PAGE_READY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            onboardingStepMap[OnboardingStep.GET_STARTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            onboardingStepMap[OnboardingStep.WELCOME.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$communityfeed$OnboardingStep = onboardingStepMap;
    }
}
