/*
 * Maps a single tutorial step to a layout value, with the kind picking which value. Kind 0 gives
 * an Alignment, kind 6 gives a Float fraction, and every other kind gives a Boolean derived from
 * membership in a fixed set of steps. Cases 1 and 2 give the same answer, true unless the step is
 * FOR_YOU_PAGE_READY or INTRODUCE_YOURSELF, and case 3 returns its exact opposite.
 */
package ui.community;

import app.communityfeed.CommunityFeedTutorialStep;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Alignment;

public final class FeedStepMapper implements Function0 {
    public final int $disallowUploads;
    public final CommunityFeedTutorialStep step;

    public FeedStepMapper(CommunityFeedTutorialStep step, int kind) {
        this.$disallowUploads = kind;
        this.step = step;
    }

    @Override
    public final Object invoke() {

        switch (this.$disallowUploads) {
            case 0:
                // Steps other than FOR_YOU_PAGE_READY and GET_STARTED keep the default TopStart.
                Alignment alignment = Alignment.Companion.getTopStart();
                if (this.step == CommunityFeedTutorialStep.FOR_YOU_PAGE_READY) {
                    alignment = Alignment.Companion.getBottomEnd();
                } else if (this.step == CommunityFeedTutorialStep.GET_STARTED) {
                    alignment = Alignment.Companion.getCenter();
                }
                return alignment;
            case 1:
                if (this.step != CommunityFeedTutorialStep.FOR_YOU_PAGE_READY && this.step != CommunityFeedTutorialStep.INTRODUCE_YOURSELF) {
                    return true;
                }
                return false;
            case 2:
                return (this.step == CommunityFeedTutorialStep.FOR_YOU_PAGE_READY || this.step == CommunityFeedTutorialStep.INTRODUCE_YOURSELF) ? false : true;
            case 3:
                if (this.step == CommunityFeedTutorialStep.FOR_YOU_PAGE_READY || this.step == CommunityFeedTutorialStep.INTRODUCE_YOURSELF) {
                    return true;
                }
                return false;
            case 4:
                // Returns true only for WELCOME, SWITCH_COMMUNITIES, JOIN_MORE_COMMUNITIES,
                // FOR_YOU_PAGE_READY and GET_STARTED.
                return (this.step == CommunityFeedTutorialStep.WELCOME || this.step == CommunityFeedTutorialStep.SWITCH_COMMUNITIES || this.step == CommunityFeedTutorialStep.JOIN_MORE_COMMUNITIES || this.step == CommunityFeedTutorialStep.FOR_YOU_PAGE_READY || this.step == CommunityFeedTutorialStep.GET_STARTED) ? true : false;
            case 5:
                // Returns false only for GET_STARTED and WELCOME, and true for every other step,
                // including null.
                return (this.step == CommunityFeedTutorialStep.GET_STARTED || this.step == CommunityFeedTutorialStep.WELCOME) ? false : true;
            case 6:
                // Unlike the == checks in the other cases, a switch on a null enum throws
                // NullPointerException.
                switch (this.step) {
                    case REACTIONS:
                    case SWITCH_COMMUNITIES:
                    case INTRODUCE_YOURSELF:
                        return Float.valueOf(0.5f);
                    case FOR_YOU_PAGE_READY:
                        return Float.valueOf(0.3f);
                    case JOIN_MORE_COMMUNITIES:
                    case NEW_POST:
                        return Float.valueOf(0.9f);
                    // Any step not listed above, for example WELCOME, gives -1.0f, which is boxed
                    // to a Float like the other results.
                    default:
                        return -1.0f;
                }
            default:
                // The default kind is true only for SWITCH_COMMUNITIES, JOIN_MORE_COMMUNITIES and
                // INTRODUCE_YOURSELF.
                if (this.step == CommunityFeedTutorialStep.SWITCH_COMMUNITIES || this.step == CommunityFeedTutorialStep.JOIN_MORE_COMMUNITIES || this.step == CommunityFeedTutorialStep.INTRODUCE_YOURSELF) {
                    return true;
                }
                return false;
        }
    }
}
