/*
 * Handles a Throwable raised in a coroutine context for CommunityViewModel, logging it through the
 * view model's errorReporter under its tag. The kind fixed at construction picks the message text
 * and any follow-up state change. Kinds 1 and 4 also hide the tutorial, 5 clears currentFilter,
 * and 7 logs the throwable itself and writes FALSE to tutorialVisibleState; the rest only log.
 * FeedResultCallback passes an instance of kind 1 when it launches a FeedSuspendLambda in the view
 * model's scope.
 */
package ui.community;

import kotlin.jvm.internal.Intrinsics;
import flow.k1_2;
import kotlin.coroutines.CoroutineContext;
import logging.LogFacade;
import xr.a0_2;

public final class FeedCoroutine extends kotlin.coroutines.a_2 implements a0_2 {
    public final int $disallowUploads;
    public final CommunityViewModel viewModel;

    /**
     * Kinds 0 through 14 each have their own case; any other value takes the default room-context
     * message.
     */
    public FeedCoroutine(CommunityViewModel viewModel, int kind) {
        super(xr.z_2.a);
        this.$disallowUploads = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void B(Throwable throwable, CoroutineContext coroutineContext) {

        switch (this.$disallowUploads) {
            case 0: {
                // A null message falls back to the fixed text, so a bare exception still logs
                // "Could not build CommunityFeedUIModel".
                String message = throwable.getMessage();
                LogFacade logFacade = this.viewModel.errorReporter;
                String tag = this.viewModel.tag;
                String text = "Could not build CommunityFeedUIModel";
                if (message != null) {
                    text = message;
                }
                logFacade.error(tag, text);
                return;
            }
            case 1: {
                LogFacade logFacade = this.viewModel.errorReporter;
                String tag = this.viewModel.tag;
                // Unlike case 0, this passes getMessage() directly, which can be null.
                logFacade.error(tag, throwable.getMessage());
                // After logging, the tutorial is hidden so a failed tutorial action does not leave
                // it on screen.
                CommunityViewModel.setTutorialVisible(this.viewModel, false);
                return;
            }
            case 2: {
                LogFacade logFacade = this.viewModel.errorReporter;
                String tag = this.viewModel.tag;
                logFacade.error(tag, kotlin.jvm.internal.Intrinsics.stringPlus("got Exception onCommunityContextClicked: ", throwable.getMessage()));
                return;
            }
            case 3: {
                LogFacade logFacade = this.viewModel.errorReporter;
                String tag = this.viewModel.tag;
                logFacade.error(tag, throwable.getMessage());
                return;
            }
            case 4: {
                LogFacade logFacade = this.viewModel.errorReporter;
                String tag = this.viewModel.tag;
                logFacade.error(tag, throwable.getMessage());
                CommunityViewModel.setTutorialVisible(this.viewModel, false);
                return;
            }
            case 5: {
                LogFacade logFacade = this.viewModel.errorReporter;
                String tag = this.viewModel.tag;
                logFacade.error(tag, throwable.getMessage());
                // Clearing currentFilter drops the filter that the failing work was applying.
                this.viewModel.currentFilter = null;
                return;
            }
            case 6: {
                LogFacade logFacade = this.viewModel.errorReporter;
                String tag = this.viewModel.tag;
                logFacade.error(tag, throwable.getMessage());
                return;
            }
            case 7: {
                // This case logs the whole throwable through logThrowable instead of a tagged
                // message string.
                this.viewModel.errorReporter.logThrowable(throwable);
                k1_2 mutableLiveState = this.viewModel.tutorialVisibleState;
                Boolean free = Boolean.FALSE;
                // Writes FALSE through m, with null as the first argument.
                mutableLiveState.m(null, free);
                return;
            }
            case 8: {
                LogFacade logFacade = this.viewModel.errorReporter;
                String tag = this.viewModel.tag;
                // The text is built by g.e_2.k from the tag, a fixed prefix and the throwable.
                logFacade.error(tag, g.e_2.k(tag, "Failed to handle url click: ", throwable));
                return;
            }
            case 9: {
                LogFacade logFacade = this.viewModel.errorReporter;
                String tag = this.viewModel.tag;
                logFacade.error(tag, throwable.getMessage());
                return;
            }
            case 10: {
                LogFacade logFacade = this.viewModel.errorReporter;
                String tag = this.viewModel.tag;
                logFacade.error(tag, throwable.getMessage());
                return;
            }
            case 11: {
                LogFacade logFacade = this.viewModel.errorReporter;
                String tag = this.viewModel.tag;
                logFacade.error(tag, g.e_2.k(tag, "subscribeToArrivedMessage got error ", throwable));
                return;
            }
            case 12: {
                LogFacade logFacade = this.viewModel.errorReporter;
                String tag = this.viewModel.tag;
                logFacade.error(tag, g.e_2.k(tag, "subscribeToDeleteMessage got error ", throwable));
                return;
            }
            case 13: {
                LogFacade logFacade = this.viewModel.errorReporter;
                String tag = this.viewModel.tag;
                logFacade.error(tag, g.e_2.k(tag, "subscribeToPinnedMessagesUpdates got error ", throwable));
                return;
            }
            case 14: {
                LogFacade logFacade = this.viewModel.errorReporter;
                String tag = this.viewModel.tag;
                logFacade.error(tag, g.e_2.k(tag, "subscribeToUpdatedMessage got error ", throwable));
                return;
            }
            default: {
                LogFacade logFacade = this.viewModel.errorReporter;
                String tag = this.viewModel.tag;
                // The default case handles every kind above 14 and every negative kind.
                logFacade.error(tag, kotlin.jvm.internal.Intrinsics.stringPlus("got Exception on get room context: ", throwable.getMessage()));
            }
        }
    }
}
