/*
 * Logs failures of CommunityViewModel coroutines, choosing the message by the kind passed at
 * construction. Kind 0 covers the markCommunityRead call and is only logged. Every other kind is
 * treated as a groups or participation lookup failure, which is logged and also passed to
 * errorReporter. Each instance is installed in a coroutine context under
 * CoroutineExceptionHandler.Key.
 */
package app.chat6;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Error handler for community coroutines; logs the failure.
 */
public final class GroupsErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Selects the branch in handleException: 0 means markCommunityRead, any other value means the
     * groups lookup.
     */
    public final int kind;
    public final CommunityViewModel this$0;

    public GroupsErrorHandler(CommunityViewModel communityViewModel, int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.this$0 = communityViewModel;
    }

    @Override
    public final void handleException(Throwable exception, CoroutineContext context) {
        switch (this.kind) {
            case 0:
                CommunityViewModel communityViewModel = this.this$0;
                communityViewModel.logger.error(communityViewModel.logTag, "Failed to call markCommunityRead API", exception);
                return;
            // Catches every kind other than 0, including negative and unexpected values. Only this
            // branch forwards the exception to errorReporter.
            default:
                CommunityViewModel viewModel = this.this$0;
                viewModel.logger.error(viewModel.logTag, "Failed to retrieve my groups or/and participation info", exception);
                viewModel.errorReporter.report(exception);
                return;
        }
    }
}
