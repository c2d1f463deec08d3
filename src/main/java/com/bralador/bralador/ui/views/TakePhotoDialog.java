/*
 * Title-less dialog offering three choices: take a photo, pick from the gallery or remove the
 * photo. onCreate inflates the layout and gives each option a PhotoOptionClickListener. Those
 * listeners read the fragment field on click, so it must hold the owning ProfileEditFragment
 * before any option is tapped.
 */
package com.bralador.bralador.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileEditFragment;

public final class TakePhotoDialog extends Dialog {
    public ProfileEditFragment fragment;
    public TextView fromGalleryView;
    public TextView removePhotoView;
    public TextView takePhotoView;

    public TakePhotoDialog(Context context) {
        super(context);
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // It must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.take_photo_dialog);
        TextView titleView = (TextView) findViewById(R.id.tvTitle);
        TextView subtitleView = (TextView) findViewById(R.id.tvSubtitle);
        TextView okButtonView = (TextView) findViewById(R.id.tvOkButton);
        RelativeLayout mainFrame = (RelativeLayout) findViewById(R.id.mainFrame);
        this.takePhotoView = (TextView) findViewById(R.id.tvTakePhoto);
        this.fromGalleryView = (TextView) findViewById(R.id.tvFromGallery);
        this.removePhotoView = (TextView) findViewById(R.id.tvRemovePhoto);
        // These kinds must match PhotoOptionClickListener's switch: 0 is the camera, 1 the
        // gallery, and 2 falls to its default branch, which removes the photo.
        this.takePhotoView.setOnClickListener(new PhotoOptionClickListener(this, 0));
        this.fromGalleryView.setOnClickListener(new PhotoOptionClickListener(this, 1));
        this.removePhotoView.setOnClickListener(new PhotoOptionClickListener(this, 2));
    }
}
