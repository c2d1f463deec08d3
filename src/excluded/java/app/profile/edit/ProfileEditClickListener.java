/*
 * Click handling for ProfileEditFragment views, with kind selecting the action. Kind 0 goes back,
 * kind 1 acts on the profile image, and other kinds refresh through ProfileEditRefresh. Kinds
 * other than 0 do nothing while the fragment's isLoading flag is set, which ProfileEditCallbacks
 * sets when a save starts.
 */
package app.profile.edit;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.bralador.bralador.R;
import com.bralador.bralador.activities.BigProfileImageActivity;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileEditFragment;

import app.ui.holder.EmailLoginBinding;

import app.startup.CurrentUserChecker;

import app.chat.AppNavigator;

import navigationimpl.DefaultAppNavigator;

import kotlin.Lazy;

public final class ProfileEditClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileEditFragment fragment;

    public ProfileEditClickListener(ProfileEditFragment profileEditFragment, int i) {
        this.kind = i;
        this.fragment = profileEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        int i = this.kind;
        ProfileEditFragment profileEditFragment = this.fragment;
        switch (i) {
            case 0:
                // Delegates to the activity's back handling rather than closing anything itself.
                profileEditFragment.requireActivity().onBackPressed();
                return;
            case 1:
                if (!profileEditFragment.isLoading) {
                    CurrentUserChecker userHolder = profileEditFragment.getViewModel().userHolder;
                    User currentUser;
                    String str2 = null;
                    // The image comes from the view model's userHolder. A missing holder, a
                    // missing user or a null image all lead to the refresh branch.
                    if (userHolder != null && (currentUser = userHolder.currentUser()) != null) {
                        str = currentUser.image;
                    } else {
                        str = null;
                    }
                    if (str != null) {
                        // Resolving stateLazy initializes the navigator on first use. Here it is
                        // only cast to DefaultAppNavigator, and the intent is built in this
                        // method.
                        AppNavigator navigator = (AppNavigator) ((kotlin.Lazy) profileEditFragment.stateLazy).getValue();
                        EmailLoginBinding binding = profileEditFragment.binding;
                        binding.getClass();
                        ImageView imageView = (ImageView) binding.profileImage;
                        // The image is read from userHolder a second time for the intent extra;
                        // getClass throws NullPointerException if it is null by then.
                        CurrentUserChecker userHolder2 = profileEditFragment.getViewModel().userHolder;
                        if (userHolder2 != null) {
                            User currentUser2 = userHolder2.currentUser();
                            if (currentUser2 != null) {
                                str2 = currentUser2.image;
                            }
                        }
                        str2.getClass();
                        FragmentActivity activity = profileEditFragment.requireActivity();
                        activity.getClass();
                        ((DefaultAppNavigator) navigator).getClass();
                        // BigProfileImageActivity receives the URL under the "imageUrl" extra. It
                        // opens with a scene transition from the profile ImageView, matched
                        // through the profile_image_select_transition_name string.
                        Intent intent = new Intent(activity, BigProfileImageActivity.class);
                        intent.putExtra("imageUrl", str2);
                        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, imageView, activity.getString(R.string.profile_image_select_transition_name)).toBundle());
                        return;
                    } else {
                        // With no image, ProfileEditRefresh kind 0 is handed to the fragment's
                        // lifecycle coroutine scope instead.
                        androidx.lifecycle.LifecycleKt.getCoroutineScope(profileEditFragment.getLifecycle()).b(new ProfileEditRefresh(profileEditFragment, null, 0));
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (profileEditFragment.isLoading) {
                    return;
                }
                // Kind 2 and any other value hand ProfileEditRefresh kind 1 to the lifecycle scope
                // unless isLoading is set.
                androidx.lifecycle.LifecycleKt.getCoroutineScope(profileEditFragment.getLifecycle()).b(new ProfileEditRefresh(profileEditFragment, null, 1));
                return;
        }
    }
}
