/*
 * Binds the media_upload_media_selected_screen layout: a ConstraintLayout root with an EditText, a
 * ProgressBar, an ImageView, a TextView and a LinearLayout, all required. Callers inflate through
 * either overload or bind an existing root. bind finds the five children by id in a fixed order
 * and returns a binding only when all of them are present. When one is absent, the id assigned
 * last names it in a NullPointerException.
 */
package com.bralador.bralador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralador.bralador.R;

public final class MediaUploadMediaSelectedScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText aumChatBox;

    @NonNull
    public final ProgressBar aumProgressBar;

    @NonNull
    public final ImageView aumSelectedMedia;

    /**
     * Declared as TextView, so bind accepts a TextView or any subclass under this id.
     */
    @NonNull
    public final TextView aumSendBtn;

    @NonNull
    public final LinearLayout aumTextMessageLayout;

    /**
     * Private and reached only from bind, after all five children were found. It only stores
     * references.
     */
    private MediaUploadMediaSelectedScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText aumChatBox, @NonNull ProgressBar aumProgressBar,
            @NonNull ImageView aumSelectedMedia, @NonNull TextView aumSendBtn,
            @NonNull LinearLayout aumTextMessageLayout) {
        this.rootView = rootView;
        this.aumChatBox = aumChatBox;
        this.aumProgressBar = aumProgressBar;
        this.aumSelectedMedia = aumSelectedMedia;
        this.aumSendBtn = aumSendBtn;
        this.aumTextMessageLayout = aumTextMessageLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaUploadMediaSelectedScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from its
        // XML until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaUploadMediaSelectedScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params come from its XML, while attachToRoot
        // stays false.
        View root = inflater.inflate(R.layout.media_upload_media_selected_screen, parent, false);
        // Attaching needs a non-null parent; the binding is created only after the root is added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaUploadMediaSelectedScreenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run in this order, so with several views missing, the first in this
            // sequence is the one reported; for example, if aumChatBox and aumSendBtn are both
            // absent, the message names aumChatBox.
            id = R.id.aumChatBox;
            EditText aumChatBox = ViewBindings.findChildViewById(rootView, id);
            if (aumChatBox == null) {
                break missingId;
            }

            id = R.id.aumProgressBar;
            ProgressBar aumProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (aumProgressBar == null) {
                break missingId;
            }

            id = R.id.aumSelectedMedia;
            ImageView aumSelectedMedia = ViewBindings.findChildViewById(rootView, id);
            if (aumSelectedMedia == null) {
                break missingId;
            }

            id = R.id.aumSendBtn;
            TextView aumSendBtn = ViewBindings.findChildViewById(rootView, id);
            if (aumSendBtn == null) {
                break missingId;
            }

            id = R.id.aumTextMessageLayout;
            LinearLayout aumTextMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (aumTextMessageLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views. The root must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new MediaUploadMediaSelectedScreenBinding((ConstraintLayout) rootView,
                    aumChatBox, aumProgressBar, aumSelectedMedia, aumSendBtn, aumTextMessageLayout);
        }
        // Converts the id of the first missing view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
