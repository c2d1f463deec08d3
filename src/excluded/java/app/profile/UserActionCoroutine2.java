/*
 * Turns a failed user action into a failed result and a log entry. B receives the Throwable and,
 * depending on kind, logs it through viewModel.logger under viewModel.tag. It then passes a result
 * built with success false and the user's display name to viewModel.actionResult through k. The
 * key xr.z_2.a is handed to the superclass at construction, and kind, viewModel and user are fixed
 * then and read on each call.
 */
package app.profile;

import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.users.models.UserBadge;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import text.EventParams;

public final class UserActionCoroutine2 extends AbstractCoroutineContextElement implements xr.a0_2 {

    public final OtherProfileViewModel viewModel;
    public final User user;
    /**
     * Selects the branch in B: 0 ban, 1 block, 2 flag or unflag, 3 make or reject helper, 4
     * report, 5 watch or unwatch, 6 suspend, 7 unban, and any other value unsuspend.
     */
    public final int kind;

    @Override
    public final void B(Throwable exc, final CoroutineContext coroutineContext) {
        switch (kind) {
            case 0:

                viewModel.actionResult.k(new BanAction(false, user.getDisplayName()));
                viewModel.logger.error(viewModel.tag, EventParams.concatError(viewModel.tag, "BanUser got error: ", exc));
                break;
            case 1:

                viewModel.actionResult.k(new BlockAction(false, user.getDisplayName()));
                viewModel.logger.error(viewModel.tag, EventParams.concatError(viewModel.tag, "Block user got error: ", exc));
                break;
            case 2:

                viewModel.logger.error(viewModel.tag, EventParams.concatError(viewModel.tag, "Flag got error: ", exc));
                // The result type follows the flag state stored in user: a flagged user gets
                // UnflagAction and an unflagged one gets FlagAction, both with success false.
                viewModel.actionResult.k(user.isFlagged()
                        ? new UnflagAction(false, user.getDisplayName())
                        : new FlagAction(false, user.getDisplayName()));
                break;
            case 3:

                viewModel.logger.error(viewModel.tag, EventParams.concatError(viewModel.tag, "Make/Reject helper got error: ", exc));
                // A user whose badge is HELPER gets RejectHelper, and any other badge gets
                // MakeHelper.
                viewModel.actionResult.k(user.getBadge() == UserBadge.HELPER
                        ? new RejectHelper(false, user.getDisplayName())
                        : new MakeHelper(false, user.getDisplayName()));
                break;
            case 4:

                viewModel.actionResult.k(new ReportAction(false, user.getDisplayName()));
                viewModel.logger.error(viewModel.tag, EventParams.concatError(viewModel.tag, "ReportUser got error: ", exc));
                break;
            case 5:

                viewModel.logger.error(viewModel.tag, EventParams.concatError(viewModel.tag, "Watchlist got error: ", exc));
                // The watchlist uses the same kind of choice: a user already in it gets
                // UnwatchAction, otherwise WatchAction.
                viewModel.actionResult.k(user.isInWatchlist()
                        ? new UnwatchAction(false, user.getDisplayName())
                        : new WatchAction(false, user.getDisplayName()));
                break;
            case 6:

                viewModel.actionResult.k(new SuspendAction(false, user.getDisplayName()));
                viewModel.logger.error(viewModel.tag, EventParams.concatError(viewModel.tag, "SuspendUser got error: ", exc));
                break;
            case 7:

                viewModel.actionResult.k(new UnBanAction(false, user.getDisplayName()));
                viewModel.logger.error(viewModel.tag, EventParams.concatError(viewModel.tag, "UnBanUser got error: ", exc));
                break;
            default:

                // Reached by kind 8 and by any value outside 0 to 7, such as -1.
                viewModel.actionResult.k(new UnSuspendAction(false, user.getDisplayName()));
                viewModel.logger.error(viewModel.tag, EventParams.concatError(viewModel.tag, "UnSuspendUser got error: ", exc));
        }
    }

    public UserActionCoroutine2(OtherProfileViewModel otherProfileViewModel, User user, int i) {
        super(xr.z_2.a);
        kind = i;
        viewModel = otherProfileViewModel;
        this.user = user;
    }
}
