// Not compiled. The default branch of app/feature/DialogActionListener.java (src/main/java), moved here
// verbatim: the positive button of a block confirmation on OtherProfileActivity. No screen constructs that
// listener with an OtherProfileActivity (the built activity confirms a block through its own dialog lambda
// and OtherProfileViewModelImpl.blockUser); FLAGS, userData and UserActionErrorHandler have no built
// counterpart under these names. It goes back when a caller constructs this kind.
package app.feature;

import android.content.DialogInterface;
import analytics.AnalyticsManager;
import analytics.EventSink;
import app.analytics.events.BlockOtherProfileButton;
import app.profile.OtherProfileViewModel;
import app.profile.UserActionCoroutine;
import app.profile.UserActionErrorHandler;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity;
import coroutines.CoroutineLauncher;

final class DialogActionListenerWaitingBranches {
    public final void onClick(DialogInterface dialog, int choice) {
        switch (kind) {
            default:
                OtherProfileActivity otherProfileActivity = (OtherProfileActivity) obj;
                int flags = OtherProfileActivity.FLAGS;
                OtherProfileViewModel viewModel = (OtherProfileViewModel) otherProfileActivity.getViewModel();
                User user = (User) viewModel.userData.d();
                // With no user loaded, the click does nothing. Otherwise the block event is logged
                // before the coroutine starts.
                if (user != null) {
                    EventSink analytics = viewModel.analytics;
                    BlockOtherProfileButton event = BlockOtherProfileButton.INSTANCE;
                    ((AnalyticsManager) analytics).logEventWithProperties(event);
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new UserActionErrorHandler(viewModel, user, 1), null,
                            new UserActionCoroutine(viewModel, user, null, 1), 2);
                }
                break;

        }
    }
}
