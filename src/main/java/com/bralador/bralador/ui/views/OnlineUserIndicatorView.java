/*
 * Shows an avatar with two overlays, an online dot and a collaboration marker. Each image setter
 * first hides both overlays. bindUser then turns them back on from the user's data: the dot unless
 * the user is a mentor, and the marker only when the session state yields a color for the user's
 * collaboration type. The marker is a mutated copy of a layered drawable whose shape layer is
 * tinted with that color.
 */
package com.bralador.bralador.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import collaboration.CollaborationsState;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue;

/**
 * The three child fields are found right after each constructor inflates the layout, so a view
 * built in code has them too.
 */
public class OnlineUserIndicatorView extends RelativeLayout {

    public AvatarImageView avatarIcon;
    public ImageView onlineIndicator;
    public ImageView collaborationIndicator;

    public OnlineUserIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.user_with_online_indicator, this, true);
        avatarIcon = findViewById(R.id.icon);
        onlineIndicator = findViewById(R.id.onlineIndicator);
        collaborationIndicator = findViewById(R.id.collaborationIndicator);
    }

    public OnlineUserIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlineUserIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * Same as the three-argument form, but also passes defStyleRes to the superclass.
     */
    public OnlineUserIndicatorView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        LayoutInflater.from(context).inflate(R.layout.user_with_online_indicator, this, true);
        avatarIcon = findViewById(R.id.icon);
        onlineIndicator = findViewById(R.id.onlineIndicator);
        collaborationIndicator = findViewById(R.id.collaborationIndicator);
    }

    /**
     * Repeats the lookup once XML inflation finishes; findViewById returns the first view in the
     * tree that has each id.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        avatarIcon = findViewById(R.id.icon);
        onlineIndicator = findViewById(R.id.onlineIndicator);
        collaborationIndicator = findViewById(R.id.collaborationIndicator);
    }

    /**
     * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public void setOnlineIndicatorVisibility(int visibility) {
        onlineIndicator.setVisibility(visibility);
    }

    /**
     * Both overlays become INVISIBLE, so they still keep their space in the layout.
     */
    public void setImage(String avatarUrl) {
        onlineIndicator.setVisibility(INVISIBLE);
        collaborationIndicator.setVisibility(INVISIBLE);
        avatarIcon.setImageUrl(avatarUrl);
    }

    /** Clears the border drawn around the avatar (the avatar's background). */
    public void removeBorderLine() {
        avatarIcon.setBackground(null);
    }

    public void setImageResource(int resource) {
        onlineIndicator.setVisibility(INVISIBLE);
        collaborationIndicator.setVisibility(INVISIBLE);
        avatarIcon.setImageResource(resource);
    }

    public final void bindUser(User user, boolean isMentor, CollaborationsState sessionCollaborationState) {
        // The overlays are reset first, so a reused view does not keep the previous user's dot or
        // marker.
        onlineIndicator.setVisibility(INVISIBLE);
        collaborationIndicator.setVisibility(INVISIBLE);
        // A row binds before its author is in the store (the store fetches it and the row binds
        // again): until then it shows no avatar.
        if (user == null) return;
        avatarIcon.setImageUrl(user.getImageThumbnailUrl());
        // Mentors never show the dot; any other user gets the visibility that the user model
        // supplies.
        onlineIndicator.setVisibility(isMentor ? GONE : user.getOnlineIndicatorVisibility());

        //collaboration indicator
        String collaborationUserType = user.getCollaborationUserType();

        // The marker needs a non-mentor user, a collaboration type and a session state; without
        // any of these it stays hidden.
        if (!isMentor && collaborationUserType != null && sessionCollaborationState != null) {
            CollaborationValue collaborationValue = sessionCollaborationState.getCollaborationValue(collaborationUserType);
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(collaborationIndicator.getContext(), R.drawable.collaboration_indicator_on_image);

            if (drawable != null && collaborationValue != null && collaborationValue.getColor() != null) {
                String color = collaborationValue.getColor();
                // mutate gives this drawable its own state, so tinting it does not change other
                // drawables loaded from the same resource.
                LayerDrawable layerDrawable = (LayerDrawable) drawable.mutate();
                // The resource must be a LayerDrawable with a GradientDrawable layer whose id is
                // ci_shape, or the casts throw. Color.parseColor throws IllegalArgumentException
                // for a color string it cannot parse.
                GradientDrawable shape = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.ci_shape);
                ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(color));
                shape.setColor(colorStateList);
                collaborationIndicator.setVisibility(VISIBLE);
                collaborationIndicator.setImageDrawable(layerDrawable);
            }
        }
    }
}
