/*
 * Builds lookup tables for switching over CommunityFeedTutorialStep and SessionAction. Each array
 * is indexed by a constant's ordinal and holds case number 1 or 2 for the two handled constants, 0
 * for all others.
 */
package ui.community;

import app.communityfeed.CommunityFeedTutorialStep;

public abstract class CommunityFeedEnumMaps {
    public static final int[] $SwitchMap$app$communityfeed$CommunityFeedTutorialStep;
    public static final int[] $SwitchMap$ui$community$SessionAction;

    static {
        int[] tutorialStepMap = new int[CommunityFeedTutorialStep.values().length];
        // If a referenced constant no longer exists, the caught NoSuchFieldError leaves its slot
        // at 0, so switches take their default branch instead of class loading failing.
        try {
            tutorialStepMap[CommunityFeedTutorialStep.INTRODUCE_YOURSELF.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            tutorialStepMap[CommunityFeedTutorialStep.FOR_YOU_PAGE_READY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$communityfeed$CommunityFeedTutorialStep = tutorialStepMap;
        int[] sessionActionMap = new int[SessionAction.values().length];
        try {
            sessionActionMap[SessionAction.JOIN_LIVE_VIDEO_SESSION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            sessionActionMap[SessionAction.BOOK_SESSION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ui$community$SessionAction = sessionActionMap;
    }
}
