package com.bralador.bralador.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * Stands in for the app's avatar image view (no source in the tree).
 * A plain AppCompatImageView that can also load a user's avatar from its URL, cropped to a circle.
 */
public class AvatarImageView extends AppCompatImageView {
    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads the avatar at url (a null url clears the image). */
    public void setImageUrl(String url) {
        Glide.with(this).load(url).circleCrop().into(this);
    }

    /** Loads the avatar at url, showing imagePlaceholder until it arrives (and for a null url). */
    public void setImageUrl(String url, Drawable imagePlaceholder) {
        Glide.with(this).load(url).placeholder(imagePlaceholder).fallback(imagePlaceholder).circleCrop().into(this);
    }
}
