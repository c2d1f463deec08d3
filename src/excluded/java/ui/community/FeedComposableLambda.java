/*
 * Renders one of two composable bodies, chosen by $disallowUploads, which each constructor fixes:
 * mode 0 draws the expanded feed section, and mode 1 draws the new-post tutorial field. Both modes
 * decode the int argument into a skip decision and ask the composer whether to run. They then open
 * a keyed group, emit content only when the feed model allows it, and close the group; when the
 * composer says not to run, they call V() and emit nothing. The shared fields are reinterpreted by
 * casting, so each mode must be built through its own constructor.
 */
package ui.community;

import app.communityfeed.CommunityFeedTutorialStep;
import app.communityfeed.CommunityFeedUIModel;
import app.compose.lambdas.ComposableLambdaDispatcher;
import app.util2.AppUtils;
import b1.d3_2;
import b1.k1_2;
import b1.o_2;
import b1.t_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeedComposableLambda implements Function2 {
    /**
     * Selects the invoke branch: 0 is set by the constructor taking a Function1, and 1 by the one
     * taking a tutorial step.
     */
    public final int $disallowUploads;
    public final CommunityFeedUIModel communityState;
    public final boolean isLoading;
    /**
     * Typed as Object because mode 0 stores a Function1 here and mode 1 stores a
     * CommunityFeedTutorialStep; invoke casts it back per mode.
     */
    public final Object step;
    public final Function0 onClick;
    public final Function0 onRetry;
    /**
     * In mode 0 this holds a k1_2 that invoke casts back; in mode 1 it is handed on to the
     * ComposableLambdaDispatcher.
     */
    public final d3_2 scrollState;
    public final d3_2 showBanner;
    public final d3_2 showHeader;

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (this.$disallowUploads) {
            case 0: {
                Function1 function1 = (Function1) this.step;
                k1_2 floatState = (k1_2) this.scrollState;
                o_2 composer = (o_2) obj;
                t_2 composerImpl = (t_2) composer;
                int intValue = ((Integer) obj2).intValue();
                // Only the pattern where the low two bits equal 2 gives false: 2 gives false,
                // while 0, 1 and 3 give true.
                boolean shouldRun = (intValue & 3) != 2;
                int flag = intValue & 1;
                CommunityFeedUIModel communityFeedUIModel = this.communityState;
                // When S returns false, the else branch calls V() and nothing is drawn.
                if (composerImpl.S(flag, shouldRun)) {
                    if (communityFeedUIModel != null) {
                        // Each branch pairs a0 with p(false), so the group is always closed;
                        // dropping the p call would leave the group open.
                        composerImpl.a0(2017773809);
                        // Passes the current float from floatState and the two state values read
                        // as Booleans, along with the model and both callbacks.
                        AppUtils.drawExpandedSection(null, floatState.h(), ((Boolean) this.showBanner.getValue()).booleanValue(), communityFeedUIModel, this.isLoading, ((Boolean) this.showHeader.getValue()).booleanValue(), function1, this.onClick, this.onRetry, composerImpl, 0);
                        composerImpl.p(false);
                    } else {
                        // An empty group with its own key keeps the no-model case structurally
                        // distinct from the drawing case.
                        composerImpl.a0(2018269685);
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.V();
                }
                return Unit.a;
            }
            default: {
                CommunityFeedTutorialStep step = (CommunityFeedTutorialStep) this.step;
                o_2 composer = (o_2) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean shouldRun = (intValue & 3) != 2;
                int flag = intValue & 1;
                t_2 composerImpl = (t_2) composer;
                if (composerImpl.S(flag, shouldRun)) {
                    CommunityFeedUIModel communityFeedUIModel = this.communityState;
                    // The field appears only for a participant whose feed is not loading; a null
                    // model also takes the empty branch.
                    if (communityFeedUIModel != null && communityFeedUIModel.isParticipant && !this.isLoading) {
                        composerImpl.a0(-1789077672);

                        CommunityFeedTutorialStep communityFeedTutorialStep = CommunityFeedTutorialStep.NEW_POST;
                        // The title and body always come from NEW_POST, so the step only decides
                        // isNewPost and the order value passed below.
                        boolean isNewPost = step == communityFeedTutorialStep;
                        String stringResource = a.a_2.y(composerImpl, communityFeedTutorialStep.getTitleResId());
                        String stringResource2 = a.a_2.y(composerImpl, CommunityFeedTutorialStep.NEW_POST.getBodyResId());
                        boolean boolValue = ((Boolean) this.showBanner.getValue()).booleanValue();
                        boolean boolValue2 = ((Boolean) this.showBanner.getValue()).booleanValue();
                        int order = step.getOrder();
                        // Here showHeader is read as a Number for a float, and onClick is passed
                        // twice; the trailing content comes from a dispatcher of kind 19 holding
                        // onRetry and scrollState.
                        app.util4.AppUtils.TextFieldContent(null, null, isNewPost, stringResource, stringResource2, 0L, 0L, boolValue, 6, order, boolValue2, null, false, ((Number) this.showHeader.getValue()).floatValue(), 0.0f, false, 0.0f, 0.0f, this.onClick, null, true, this.onClick, j1.j_2.c(-826441544, new ComposableLambdaDispatcher(19, this.onRetry, this.scrollState), composerImpl), composerImpl, 805306368, 0, 24960, 3125475);
                        composerImpl.p(false);
                    } else {
                        composerImpl.a0(-1788079720);
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.V();
                }
                return Unit.a;
            }
        }
    }

    public FeedComposableLambda(CommunityFeedUIModel communityState, boolean isLoading, CommunityFeedTutorialStep step, Function0 onClick, d3_2 showBanner, d3_2 showHeader, Function0 onRetry, d3_2 scrollState) {
        // Builds mode 1, the tutorial variant.
        this.$disallowUploads = 1;

        this.communityState = communityState;
        this.isLoading = isLoading;
        this.step = step;
        this.onClick = onClick;
        this.showBanner = showBanner;
        this.showHeader = showHeader;
        this.onRetry = onRetry;
        this.scrollState = scrollState;
    }

    public FeedComposableLambda(CommunityFeedUIModel communityState, boolean isLoading, Function1 onStepChange, Function0 onClick, Function0 onRetry, k1_2 scrollState, d3_2 showBanner, d3_2 showHeader) {
        // Builds mode 0, the expanded-section variant, where step carries the step-change
        // callback.
        this.$disallowUploads = 0;
        this.communityState = communityState;
        this.isLoading = isLoading;
        this.step = onStepChange;
        this.onClick = onClick;
        this.onRetry = onRetry;
        this.scrollState = scrollState;
        this.showBanner = showBanner;
        this.showHeader = showHeader;
    }
}
