/*
 * Handles the three options of TakePhotoDialog; each dismisses the dialog and then acts on its
 * ProfileEditFragment. Kind 0 creates a temporary PNG in the cache directory, exposes it through a
 * FileProvider URI, stores that URI in the fragment and launches the take-picture launcher with
 * it. Kind 1 launches the content picker for any image type. Any other kind clears the current
 * image and reloads the avatar with null.
 */
package com.bralador.bralador.ui.views;

import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileEditFragment;

import java.io.File;

public final class PhotoOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final TakePhotoDialog dialog;

    public PhotoOptionClickListener(TakePhotoDialog takePhotoDialog, int kind) {
        this.kind = kind;
        this.dialog = takePhotoDialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            TakePhotoDialog takePhotoDialog = this.dialog;
            switch (this.kind) {
                case 0:
                    takePhotoDialog.dismiss();
                    ProfileEditFragment profileEditFragment = takePhotoDialog.fragment;
                    // createTempFile already creates the file, so the following createNewFile
                    // returns false, and deleteOnExit removes the file only when the VM exits.
                    File createTempFile = File.createTempFile("tmp_image_file", ".png", profileEditFragment.requireContext().getCacheDir());
                    createTempFile.createNewFile();
                    createTempFile.deleteOnExit();
                    // getUriForFile throws IllegalArgumentException unless a FileProvider with
                    // this authority is set up to cover the cache directory.
                    Uri uri = FileProvider.getUriForFile(profileEditFragment.requireActivity(), "com.bralador.android.bralador.provider.fileProvider", createTempFile);
                    profileEditFragment.imageUri = uri;
                    profileEditFragment.takePictureLauncher.launch(uri);
                    return;
                case 1:
                    takePhotoDialog.dismiss();
                    takePhotoDialog.fragment.getContentLauncher.launch("image/*");
                    return;
                default:
                    takePhotoDialog.dismiss();
                    ProfileEditFragment profileEditFragment2 = takePhotoDialog.fragment;
                    profileEditFragment2.currentImage = null;
                    profileEditFragment2.loadAvatar(null);
                    return;
            }
        } catch (Throwable throwable) {
            // Any throwable, including the checked IOException from createTempFile, leaves onClick
            // unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as IOException from the temp file) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
