/*
 * Handles activity results and the toolbar save action for ProfileEditFragment, and kind decides
 * how onActivityResult reads its argument. A Boolean result for the image at imageUri or a picked
 * Uri leads into startCrop. A returned ActivityResult re-checks permissions before
 * showAvatarPicker. A finished crop is copied to a cache file and handed to the view model as a
 * Uri. The save action validates the name field, marks the fragment as loading, shows the progress
 * bar and launches the save in the view model scope.
 */
package app.profile.edit;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.bralador.bralador.R;
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileEditFragment;
import com.bralador.bralador.ui.views.AvatarImageView;
import com.bralador.bralador.ui.views.BraladorProgressBar;

import app.ui.holder.EmailLoginBinding;

import validation.InputValidator;

import app.chat6.ChatFlowJob;

import app.bralador.coroutine.CropSource;

import activityresult.ActivityResult;
import activityresult.ActivityResultCallback;

import kotlin.text.StringsKt;

import tasks.UriTask;

import widget.MenuItemClickListener;

import compat.ColorResolver;

import coroutines.CoroutineLauncher;

public final class ProfileEditCallbacks implements ActivityResultCallback, MenuItemClickListener {
    public final int kind;
    public final ProfileEditFragment fragment;

    public ProfileEditCallbacks(ProfileEditFragment profileEditFragment, int i) {
        this.kind = i;
        this.fragment = profileEditFragment;
    }

    @Override // activityresult.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // The switch has cases only for kinds 0, 2 and 3; kind 1 and any other value fall to
        // default and must receive a CropSource.
        int i = this.kind;
        ProfileEditFragment profileEditFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                bool.getClass();
                // A false result or a missing imageUri is ignored; on true, the avatar shows the
                // image at imageUri before cropping starts.
                if (bool.booleanValue()) {
                    Uri uri = profileEditFragment.imageUri;
                    if (uri != null) {
                        EmailLoginBinding binding = profileEditFragment.binding;
                        binding.getClass();
                        ((AvatarImageView) binding.avatarImage).setImageUri(uri);
                        profileEditFragment.startCrop(uri);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Uri uri2 = (Uri) obj;
                // A null Uri is ignored; otherwise that Uri goes straight to startCrop.
                if (uri2 != null) {
                    profileEditFragment.startCrop(uri2);
                    return;
                }
                return;
            case 3:
                ((ActivityResult) obj).getClass();
                // Both permissions are read first, and 0 is Android's PERMISSION_GRANTED. On API
                // 29 and higher only the camera grant is needed to open the avatar picker. Below
                // 29, both storage read and camera must be granted. Otherwise nothing happens.
                int checkSelfPermission = ColorResolver.checkSelfPermission(profileEditFragment.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE");
                int checkSelfPermission2 = ColorResolver.checkSelfPermission(profileEditFragment.requireActivity(), "android.permission.CAMERA");
                if (Build.VERSION.SDK_INT >= 29) {
                    if (checkSelfPermission2 == 0) {
                        profileEditFragment.showAvatarPicker();
                        return;
                    }
                    return;
                } else if (checkSelfPermission == 0 && checkSelfPermission2 == 0) {
                    profileEditFragment.showAvatarPicker();
                    return;
                } else {
                    return;
                }
            default:
                CropSource cropSource = (CropSource) obj;
                cropSource.getClass();
                // A crop with an error, or one whose copyToCacheFile returns null, ends in a
                // something-went-wrong toast. Otherwise the cached path is parsed into a Uri, and
                // UriTask kind 1 is launched in the view model scope with ViewModelErrorHandler
                // kind 1.
                if (cropSource.error == null) {
                    Context requireContext = profileEditFragment.requireContext();
                    requireContext.getClass();
                    String copyToCacheFile = cropSource.copyToCacheFile(requireContext);
                    if (copyToCacheFile != null) {
                        ProfileEditViewModel viewModel = profileEditFragment.getViewModel();
                        Context requireContext2 = profileEditFragment.requireContext();
                        requireContext2.getClass();
                        Uri parse = Uri.parse(copyToCacheFile);
                        parse.getClass();
                        viewModel.getClass();
                        ViewModelErrorHandler errorHandler = new ViewModelErrorHandler(viewModel, 1);
                        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), errorHandler, null, new UriTask(parse, viewModel, requireContext2, null, 1), 2);
                        return;
                    }
                    String string = profileEditFragment.getResources().getString(R.string.something_went_wrong);
                    string.getClass();
                    profileEditFragment.showToast(string);
                    return;
                }
                String string2 = profileEditFragment.getResources().getString(R.string.something_went_wrong);
                string2.getClass();
                profileEditFragment.showToast(string2);
                return;
        }
    }

    @Override // widget.MenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only the item with id R.id.vi is handled, and returning false for others leaves them to
        // other handlers. Once it is handled, the method returns true even when validation fails,
        // so the click counts as consumed.
        if (menuItem.getItemId() != R.id.vi) {
            return false;
        }
        ProfileEditFragment profileEditFragment = this.fragment;
        EmailLoginBinding binding = profileEditFragment.binding;
        binding.getClass();
        if (InputValidator.isValidLength(String.valueOf(((TextInputEditText) binding.nameInput).getText()))) {
            // isLoading stays set while the save runs; ProfileEditClickListener ignores
            // profile-image and refresh clicks while it is true.
            profileEditFragment.isLoading = true;
            EmailLoginBinding binding2 = profileEditFragment.binding;
            binding2.getClass();
            ((BraladorProgressBar) binding2.progressBar).setVisibility(0);
            ProfileEditViewModel viewModel = profileEditFragment.getViewModel();
            EmailLoginBinding binding3 = profileEditFragment.binding;
            binding3.getClass();
            // The name sent is the field text after StringsKt.L. It goes with currentImage into
            // ChatFlowJob, launched in the view model scope with ViewModelErrorHandler kind 0.
            String obj = StringsKt.L(String.valueOf(((TextInputEditText) binding3.nameInput).getText())).toString();
            String str = profileEditFragment.currentImage;
            viewModel.getClass();
            ViewModelErrorHandler errorHandler = new ViewModelErrorHandler(viewModel, 0);
            CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), errorHandler, null, new ChatFlowJob(obj, str, viewModel, null, 12), 2);
            return true;
        }
        // An invalid name only switches the fragment into its error state; nothing is launched and
        // isLoading is left as it was.
        profileEditFragment.setErrorState(true);
        return true;
    }
}
