/*
 * Handles clicks on the other-user profile screen, picking the branch from the id given at
 * construction. Id 0, the avatar, posts a TrackGroupRequest with the shown user's image URL to the
 * view model's event flow; OtherProfileObserver's navigation branch opens that request as a
 * full-screen image. Any other id drives the message action. It does nothing for a missing, banned
 * or deleted user and posts the blocked signal for a blocked connection. Otherwise it posts
 * loading and launches UserActionCoroutine in the view model's scope.
 */
package app.profile;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LiveData;

import com.bralador.bralador.managers.server.users.models.ConnectionState;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileFragment;

import coroutines.CoroutineLauncher;

public final class OtherProfileClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 is the avatar click, and every other value is the message
     * action.
     */
    public final int id;
    public final OtherProfileFragment fragment;

    public OtherProfileClickListener(OtherProfileFragment otherProfileFragment, int id) {
        this.id = id;
        this.fragment = otherProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                OtherProfileViewModel viewModel = this.fragment.getViewModel();
                User user;
                // A missing user or image still posts the request, with a null URL, which the
                // observer's navigation branch ignores.
                viewModel.eventFlow.setValue(new TrackGroupRequest((user = viewModel.shownUser.getValue()) != null ? user.getImage() : null));
                return;
            }
            default: {
                OtherProfileViewModel viewModel = this.fragment.getViewModel();
                User user = viewModel.shownUser.getValue();
                if (user != null && !user.isBanned() && !user.isDeleted()) {
                    androidx.lifecycle.LiveData messageActionState = viewModel.messageActionState;
                    // Blocked users skip the coroutine: the blocked signal makes the observer run
                    // the fragment's pending action. Everyone else gets the spinner first, then
                    // the user action runs in the view model scope and is cancelled along with it.
                    if (user.getConnectionStatusEnum() == ConnectionState.BLOCKED) {
                        ((androidx.lifecycle.MutableLiveData) messageActionState).setValue(MessageActionSignal.blocked);
                        return;
                    }
                    ((androidx.lifecycle.MutableLiveData) messageActionState).setValue(MessageActionSignal.loading);
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new UserActionCoroutine(user, viewModel, null, 4), 3);
                    return;
                }
                return;
            }
        }
    }
}
