/*
 * Feeds LiveData values into OtherProfileActivity and asks it to rebuild its options menu
 * afterwards. For action results it chooses a string resource by the concrete UserActionResult
 * type and its success flag, fills in the user name and shows it as a long toast. A result type it
 * does not know is reported and produces neither a toast nor a menu refresh.
 */
package app.profile;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity;

import java.util.Arrays;

import errors.ErrorReporter;

/**
 * One observer class serves three streams, chosen by mode: 0 sets the viewer (viewerUser), 1 sets
 * the shown user (profileUser), any other value shows a toast for a UserActionResult.
 */
public final class ProfileObserver implements Observer {

    public final OtherProfileActivity activity;
    public final int mode;

    @Override
    public final void onChanged(Object actionResult) {
        int statusRes;
        switch (mode) {
            case 0:

                User otherProfileUser = (User) actionResult;
                int i = OtherProfileActivity.NO_VALUE;
                // getClass throws NullPointerException on a null value, so a null user from the
                // stream fails here.
                otherProfileUser.getClass();
                OtherProfileActivity otherProfileActivity = activity;
                otherProfileActivity.setViewerUser(otherProfileUser);
                // Has the options menu recreated now that the viewer user is set.
                otherProfileActivity.invalidateOptionsMenu();
                break;
            case 1:

                User user = (User) actionResult;
                int j = OtherProfileActivity.NO_VALUE;
                user.getClass();
                activity.setProfileUser(user);
                activity.invalidateOptionsMenu();
                break;
            default:

                // Any value in this mode must be a UserActionResult; another type throws
                // ClassCastException.
                UserActionResult ur = (UserActionResult) actionResult;
                int n = OtherProfileActivity.NO_VALUE;
                ur.getClass();
                // Each branch pairs a success string with a failure string, and Report, Block,
                // MakeHelper and RejectHelper share something_went_wrong on failure. For example,
                // a SuspendAction with success false gives user_suspension_failed.
                if (ur instanceof SuspendAction) {
                    boolean b = ((SuspendAction) ur).getSuccess();
                    statusRes = b ? R.string.user_is_now_suspended : R.string.user_suspension_failed;
                } else if (ur instanceof UnSuspendAction) {
                    statusRes = ((UnSuspendAction) ur).getSuccess() ? R.string.user_suspension_removed : R.string.user_supension_remove_failed;
                } else if (ur instanceof BanAction) {
                    statusRes = ((BanAction) ur).getSuccess() ? R.string.user_is_now_banned : R.string.user_ban_failed;
                } else if (ur instanceof UnBanAction) {
                    statusRes = ((UnBanAction) ur).getSuccess() ? R.string.user_ban_removed_format : R.string.user_unban_failed;
                } else if (ur instanceof ReportAction) {
                    statusRes = ((ReportAction) ur).getSuccess() ? R.string.user_was_reported : R.string.something_went_wrong;
                } else if (ur instanceof BlockAction) {
                    statusRes = ((BlockAction) ur).getSuccess() ? R.string.user_is_now_blocked : R.string.something_went_wrong;
                } else if (ur instanceof FlagAction) {
                    statusRes = ((FlagAction) ur).getSuccess() ? R.string.user_flag_success_message : R.string.user_flag_failure_message;
                } else if (ur instanceof UnflagAction) {
                    statusRes = ((UnflagAction) ur).getSuccess() ? R.string.user_unflag_success_message : R.string.user_unflag_failure_message;
                } else if (ur instanceof WatchAction) {
                    statusRes = ((WatchAction) ur).getSuccess() ? R.string.user_watchlist_success_message : R.string.user_watchlist_failure_message;
                } else if (ur instanceof UnwatchAction) {
                    statusRes = ((UnwatchAction) ur).getSuccess() ? R.string.user_unwatchlist_success_message : R.string.user_unwatchlist_failure_message;
                } else if (ur instanceof MakeHelper) {
                    statusRes = ((MakeHelper) ur).getSuccess() ? R.string.user_became_helper : R.string.something_went_wrong;
                } else {
                    // For example, a UserActionResult subclass not listed above ends here.
                    if (!(ur instanceof RejectHelper)) {
                        ErrorReporter.report();
                        return;
                    }
                    statusRes = ((RejectHelper) ur).getSuccess() ? R.string.user_remove_helper : R.string.something_went_wrong;
                }
                String text = activity.getString(statusRes);
                text.getClass();
                String name = ur.userName;
                // A null userName is shown as the text No name.
                if (name == null) {
                    name = "No name";
                }
                // The name is the only format argument. A string with one %s shows it in that
                // place, and a string without a placeholder is shown unchanged, since
                // String.format ignores extra arguments.
                String formatted = String.format(text, Arrays.copyOf(new Object[]{name}, 1));
                Toast.makeText(activity, formatted, Toast.LENGTH_LONG).show();
                activity.invalidateOptionsMenu();
                break;
        }
    }

    public ProfileObserver(OtherProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
