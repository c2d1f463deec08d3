/*
 * Builds two lookup tables, once when the class loads, that turn an enum constant's ordinal into a
 * fixed case number starting at 1. One covers SessionAction, the other CommunityFeedTutorialStep,
 * so a switch can index by ordinal and branch on the stored number regardless of declaration
 * order.
 */
package ui.community;

import app.communityfeed.CommunityFeedTutorialStep;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$ui$community$SessionAction;
    public static final int[] $SwitchMap$app$communityfeed$CommunityFeedTutorialStep;

    static {
        // Each table is sized to the enum's constant count; ordinals never assigned keep 0, which
        // matches no case number.
        int[] callToActionMap = new int[SessionAction.values().length];
        try {
            callToActionMap[SessionAction.JOIN_GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            callToActionMap[SessionAction.JOIN_LIVE_VIDEO_SESSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            callToActionMap[SessionAction.BOOK_SESSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ui$community$SessionAction = callToActionMap;
        int[] onboardingStepMap = new int[CommunityFeedTutorialStep.values().length];
        try {
            onboardingStepMap[CommunityFeedTutorialStep.REACTIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            onboardingStepMap[CommunityFeedTutorialStep.SWITCH_COMMUNITIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            onboardingStepMap[CommunityFeedTutorialStep.INTRODUCE_YOURSELF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            onboardingStepMap[CommunityFeedTutorialStep.NEW_POST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            onboardingStepMap[CommunityFeedTutorialStep.JOIN_MORE_COMMUNITIES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            onboardingStepMap[CommunityFeedTutorialStep.FOR_YOU_PAGE_READY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            onboardingStepMap[CommunityFeedTutorialStep.GET_STARTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, WELCOME's ordinal maps to 8 wherever WELCOME is declared in the enum.
            onboardingStepMap[CommunityFeedTutorialStep.WELCOME.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$communityfeed$CommunityFeedTutorialStep = onboardingStepMap;
    }
}
