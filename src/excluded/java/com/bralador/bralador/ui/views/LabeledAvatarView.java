package com.bralador.bralador.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.room.q0_2;

import bindings.AvatarViews;

import collaboration.CollaborationsState;

import com.bumptech.glide.q_2;
import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue;

import errors.ErrorHelper;

import imageloading.ImageUrlManager;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

/**
 * Avatar with an optional highlight background, an online dot and a collaboration ring. Child
 * views are bound once in the constructor, and each setter pushes its value straight into them.
 */
public final class LabeledAvatarView extends ConstraintLayout {

    @Nullable public String avatarImageUrl;
    public boolean useBackgroundPictureMargins = true;
    public int avatarStrokeWidth = 1;
    public boolean collaborationShown;
    public int collaborationIndicatorWidthDp = 2;
    public int collaborationIndicatorColor;
    public int avatarHighlightColorRes;
    public int avatarHighlightColor;
    public boolean online;
    public int avatarImageRes;
    public @Nullable String representingColor;
    public @Nullable String userName;
    public @Nullable LifecycleOwner lifecycleOwner;
    public @Nullable LifecycleDestroyObserver lifecycleObserver;

    public final AvatarViews views;

    public boolean pendingFlag;

    public LabeledAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 means "unset" for the colour and colour-resource fields. As an ARGB int it is also
        // opaque white, so a collaboration colour of 0xFFFFFFFF is treated as unset and hides the
        // ring.
        this.collaborationIndicatorColor = -1;
        this.avatarHighlightColor = -1;
        this.avatarHighlightColorRes = -1;
        this.avatarImageRes = R.drawable.ic_user_avatar_circle_66;
        // Inflated with attachToRoot false and added by hand, so `view` is the inflated layout
        // root itself; the ConstraintLayout cast below relies on that.
        View view = LayoutInflater.from(context).inflate(R.layout.view_labeled_avatar, this, false);
        addView(view);

        // Bind the child views, remembering which one is missing if the lookup fails
        int missingId = R.id.fl_image_container;
        // missingId is moved forward before each lookup, so the error names the first id that was
        // not found.
        FrameLayout imageContainer = (FrameLayout) kc.c0_2.A(view, R.id.fl_image_container);
        if (imageContainer != null) {
            missingId = R.id.iv_avatar;
            AvatarImageView avatarImage = (AvatarImageView) kc.c0_2.A(view, R.id.iv_avatar);
            if (avatarImage != null) {
                missingId = R.id.iv_collaboration_indicator;
                ImageView collaborationIndicator = (ImageView) kc.c0_2.A(view, R.id.iv_collaboration_indicator);
                if (collaborationIndicator != null) {
                    missingId = R.id.iv_online_indicator;
                    ImageView onlineIndicator = (ImageView) kc.c0_2.A(view, R.id.iv_online_indicator);
                    if (onlineIndicator != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.views = new AvatarViews(root, imageContainer, avatarImage, collaborationIndicator,
                                onlineIndicator, 19);
                        // An observer is registered only when the context is a LifecycleOwner.
                        // onDetachedFromWindow removes it, and only this constructor ever adds
                        // one.
                        if (context instanceof LifecycleOwner) {
                            LifecycleOwner owner = this.lifecycleOwner = (LifecycleOwner) context;
                            LifecycleDestroyObserver observer = this.lifecycleObserver =
                                    new LifecycleDestroyObserver(this, 0);
                            Lifecycle lifecycle = owner.getLifecycle();
                            if (lifecycle != null) {
                                lifecycle.addObserver(observer);
                            }
                        }
                        // Posted to the root view, so these tasks run after the constructor has
                        // returned.
                        getRootView().post(new LabeledAvatarViewTask(this, 0));
                        getRootView().post(new LabeledAvatarViewTask(this, 2));
                        // 0 is View.VISIBLE and 8 is View.GONE.
                        onlineIndicator.setVisibility(this.online ? 0 : 8);
                        // avatarHighlightColorRes is still -1 here, so the highlight colour starts
                        // as -1.
                        setAvatarHighlightColor(this.avatarHighlightColorRes != -1
                                ? z3.a_2.getColor(getContext(), this.avatarHighlightColorRes) : -1);
                        // The layout root's background must be a GradientDrawable, or this cast
                        // throws ClassCastException.
                        Drawable background = root.getBackground();
                        ((GradientDrawable) background).setColor(ColorStateList.valueOf(this.avatarHighlightColor));
                        avatarImage.setImageResource(this.avatarImageRes);
                        updateCollaborationIndicator();
                        updateAvatarStrokeMargins();
                        return;
                    }
                }
            }
        }
        ErrorHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // `throw null` throws a NullPointerException. It also lets the compiler see that this path
        // never finishes construction, so the final `views` field is assigned on every path that
        // returns.
        throw null;
    }

    public LabeledAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabeledAvatarView(Context context) {
        this(context, null);
    }

    /**
     * The initials placeholder is needed only when there is no URL and both the representing
     * colour and the user name are non-null and not blank (not empty or only whitespace).
     */
    private boolean getHasToDrawInitialsPlaceholder() {
        if (avatarImageUrl != null) return false;
        if (representingColor == null || StringsKt.isBlank(representingColor)) return false;
        if (userName == null || StringsKt.isBlank(userName)) return false;
        return true;
    }

    public static void applyOnlineIndicatorDimens(LabeledAvatarView view) {
        setupOnlineIndicatorDimens(view);
    }

    public static void applyAvatarContainerMargins(LabeledAvatarView view) {
        setupAvatarContainerMargins(view);
    }

    /**
     * The online dot is a square 25% of this view's width, truncated. For example, a width of 202
     * gives 50.5, so the dot is 50 px.
     */
    private static void setupOnlineIndicatorDimens(LabeledAvatarView view) {
        int width = view.getWidth();
        double size = 0.25 * (double) width;
        AvatarViews views = view.views;

        ViewGroup.LayoutParams layoutParams0 = ((ImageView) views.onlineIndicator).getLayoutParams();
        // Throws ClassCastException if the indicator's parent supplies another LayoutParams type.
        u3.f_2 layoutParams =
                (u3.f_2) layoutParams0;

        u3.f_2 newLayoutParams =
                new u3.f_2(layoutParams);

        int sizeInt = (int) size;
        newLayoutParams.height = sizeInt;
        newLayoutParams.width = sizeInt;

        ((ImageView) views.onlineIndicator).setLayoutParams(newLayoutParams);
    }

    /**
     * With background-picture margins on, the image container is inset left and top by 10% of the
     * width (200 px → 20 px); otherwise all its margins are zero.
     */
    private static void setupAvatarContainerMargins(LabeledAvatarView view) {
        ViewGroup.LayoutParams layoutParams0 = ((FrameLayout) view.views.imageContainer).getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams = (u3.f_2) layoutParams0;

        if (view.useBackgroundPictureMargins) {
            int width = view.getWidth();
            int marginStart = (int) (0.1 * (double) width);

            // setMargins takes left, top, right, bottom, so left and top get the same value here.
            layoutParams.setMargins(marginStart, marginStart, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        ((FrameLayout) view.views.imageContainer).setLayoutParams(layoutParams);
    }

    public final int getAvatarHighlightColor() {
        return this.avatarHighlightColor;
    }

    public final int getAvatarHighlightColorRes() {
        return this.avatarHighlightColorRes;
    }

    public final int getAvatarImageRes() {
        return this.avatarImageRes;
    }

    public final @Nullable String getAvatarImageUrl() {
        return this.avatarImageUrl;
    }

    public final int getAvatarStrokeWidth() {
        return this.avatarStrokeWidth;
    }

    public final int getCollaborationIndicatorColor() {
        return this.collaborationIndicatorColor;
    }

    public final int getCollaborationIndicatorWidthDp() {
        return this.collaborationIndicatorWidthDp;
    }

    public final @Nullable String getRepresentingColor() {
        return this.representingColor;
    }

    public final boolean getUseBackgroundPictureMargins() {
        return this.useBackgroundPictureMargins;
    }

    public final @Nullable String getUserName() {
        return this.userName;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LifecycleDestroyObserver observer = this.lifecycleObserver;

        if (observer != null) {
            LifecycleOwner owner = this.lifecycleOwner;
            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();

                if (lifecycle != null) {
                    lifecycle.removeObserver(observer);
                }
            }
        }

        this.lifecycleObserver = null;
        this.lifecycleOwner = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Insets the avatar left and top by avatarStrokeWidth. If its params are not
     * FrameLayout.LayoutParams, nothing changes.
     */
    public final void updateAvatarStrokeMargins() {
        AvatarViews views = this.views;
        ViewGroup.LayoutParams layoutParams = ((AvatarImageView) views.avatarImage).getLayoutParams();

        FrameLayout.LayoutParams avatarLayoutParams =
                layoutParams instanceof FrameLayout.LayoutParams ?
                        (FrameLayout.LayoutParams) layoutParams : null;

        if (avatarLayoutParams != null) {
            avatarLayoutParams.setMargins(
                    q0_2.n(this.avatarStrokeWidth, getContext()),
                    q0_2.n(this.avatarStrokeWidth, getContext()), 0,
                    0
            );

            ((AvatarImageView) views.avatarImage).setLayoutParams(avatarLayoutParams);
            ((ImageView) views.collaborationIndicator).setLayoutParams(avatarLayoutParams);
        }
    }

    /**
     * Shows the ring only when collaboration is on and a colour is set; in every other case the
     * indicator background is cleared.
     */
    public final void updateCollaborationIndicator() {
        ImageView indicator = (ImageView) this.views.collaborationIndicator;
        boolean shown = this.collaborationShown;
        Drawable drawable;

        if (shown
                && this.collaborationIndicatorColor != -1) {
            drawable = z3.a_2.getDrawable(
                    this.getContext(),
                    R.drawable.bg_circle_outline
            );

            // If the drawable is not a GradientDrawable, it is used without a stroke.
            GradientDrawable gradientDrawable = drawable instanceof GradientDrawable ?
                    (GradientDrawable) drawable : null;

            if (gradientDrawable != null) {
                gradientDrawable.setStroke(
                        q0_2.n(this.collaborationIndicatorWidthDp, this.getContext()),
                        this.collaborationIndicatorColor
                );
            }
        } else {
            drawable = null;
        }

        indicator.setBackground(drawable);
    }

    public final void bind(
            String url,
            CollaborationValue collaborationValue,
            Integer highlightColorRes,
            boolean online,
            String representingColor,
            String userName,
            int collaborationIndicatorWidthDp,
            int avatarStrokeWidth
    ) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. When there
        // is no colour, only the ring is hidden, and the previous colour value stays stored.
        String color = collaborationValue != null ? collaborationValue.getColor() : null;

        if (color != null) {
            this.setCollaborationIndicatorColor(
                    Color.parseColor(collaborationValue.getColor())
            );

            this.setShowCollaboration(true);
        } else {
            this.setShowCollaboration(false);
        }

        // The URL is set before the representing colour and the name, so their placeholder checks
        // see the new URL.
        this.setAvatarImageUrl(url);

        if (highlightColorRes != null) {
            this.setAvatarHighlightColorRes(highlightColorRes);
        } else {
            this.setAvatarHighlightColorRes(-1);
        }

        this.setOnline(online);
        // Background-picture margins are on exactly when a highlight resource is given.
        boolean useMargins = highlightColorRes != null;
        this.setUseBackgroundPictureMargins(useMargins);
        this.setRepresentingColor(representingColor);
        this.setUserName(userName);
        this.setCollaborationIndicatorWidthDp(collaborationIndicatorWidthDp);
        this.setAvatarStrokeWidth(avatarStrokeWidth);
    }

    /**
     * Repaints the root background right away; the root must have a GradientDrawable background.
     */
    public final void setAvatarHighlightColor(int avatarHighlightColor) {
        this.avatarHighlightColor = avatarHighlightColor;
        ConstraintLayout root = (ConstraintLayout) this.views.root;

        Drawable drawable = root.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) drawable;

        ColorStateList colors = ColorStateList.valueOf(this.avatarHighlightColor);

        gradientDrawable.setColor(colors);
    }

    public final void setAvatarHighlightColorRes(int avatarHighlightColorRes) {
        this.avatarHighlightColorRes = avatarHighlightColorRes;
        int color = -1;

        if (avatarHighlightColorRes != -1) {
            color = z3.a_2.getColor(this.getContext(), this.avatarHighlightColorRes);
        }

        this.setAvatarHighlightColor(color);
        ConstraintLayout root = (ConstraintLayout) views.root;
        Drawable drawable = root.getBackground();

        GradientDrawable gradientDrawable = (GradientDrawable) drawable;
        ColorStateList colors = ColorStateList.valueOf(this.avatarHighlightColor);

        gradientDrawable.setColor(colors);
    }

    public final void setAvatarImageRes(int avatarImageRes) {
        this.avatarImageRes = avatarImageRes;
        AvatarImageView iv = (AvatarImageView) views.avatarImage;
        iv.setImageResource(avatarImageRes);
    }

    public final void setAvatarImageUrl(@Nullable String value) {
        this.avatarImageUrl = value;
        AvatarImageView avatarImageView = (AvatarImageView) this.views.avatarImage;
        Drawable drawable = z3.a_2.getDrawable(this.getContext(),
                R.drawable.ic_user_avatar_circle_66);
        ImageUrlManager imageManager = avatarImageView.imageManager;
        ImageView imageView = avatarImageView.imageView;
        // The URL field is already stored when the load is skipped, so the placeholder check still
        // sees it.
        if (imageManager.isContextGone(imageView)) {
            return;
        }

        // Clear any previous request, then load the avatar with the default drawable as placeholder and error image
        ua.i_2 url = ImageUrlManager.buildUrl(value);
        q_2 requestManager = com.bumptech.glide.b_2.c(imageView.getContext());
        requestManager.j(new com.bumptech.glide.o_2(imageView));
        ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.c(imageView.getContext()).k(url).i())
                .b((gb.g_2) new gb.g_2().o(drawable)).b(gb.g_2.A()).b((gb.g_2) new gb.g_2().g(drawable))
                .b(gb.g_2.C(qa.o_2.d)).G(imageView);
    }

    public final void setAvatarStrokeWidth(int avatarStrokeWidth) {
        this.avatarStrokeWidth = avatarStrokeWidth;
        this.updateAvatarStrokeMargins();
    }

    public final void setCollaborationIndicatorColor(int collaborationIndicatorColor) {
        this.collaborationIndicatorColor = collaborationIndicatorColor;
        this.updateCollaborationIndicator();
    }

    public final void setCollaborationIndicatorWidthDp(int collaborationIndicatorWidthDp) {
        this.collaborationIndicatorWidthDp = collaborationIndicatorWidthDp;
        this.updateCollaborationIndicator();
    }

    public final void setOnline(boolean v) {
        this.online = v;
        ImageView indicator = (ImageView) views.onlineIndicator;
        indicator.setVisibility(v ? 0 : 8);
    }

    /**
     * Setting either the colour or the name re-checks the placeholder rule, so the second of the
     * two to arrive triggers the post.
     */
    public final void setRepresentingColor(@Nullable String value) {
        this.representingColor = value;
        if (this.getHasToDrawInitialsPlaceholder()) {
            ((AvatarImageView) this.views.avatarImage).post(new LabeledAvatarViewTask(this, 1));
        }
    }

    public final void setShowCollaboration(boolean shown) {
        this.collaborationShown = shown;
        this.updateCollaborationIndicator();
    }

    /**
     * The margin work is posted rather than done here, matching the constructor.
     */
    public final void setUseBackgroundPictureMargins(boolean value) {
        this.useBackgroundPictureMargins = value;
        View rootView = this.getRootView();
        rootView.post(new LabeledAvatarViewTask(this, 0));
    }

    public final void setUserName(@Nullable String value) {
        this.userName = value;
        if (this.getHasToDrawInitialsPlaceholder()) {
            ((AvatarImageView) this.views.avatarImage).post(new LabeledAvatarViewTask(this, 1));
        }
    }

    /**
     * Only bit 8 of defaultsMask is read; it forces online to false. The indicator width is always
     * 2 and the stroke 1.
     */
    public static void bindWithDefaults(
            LabeledAvatarView view,
            String url,
            CollaborationValue collaborationValue,
            Integer highlightColorRes,
            boolean online,
            String representingColor,
            String userName,
            int defaultsMask) {
        if ((defaultsMask & 8) != 0) {
            online = false;
        }

        view.bind(url, collaborationValue, highlightColorRes, online, representingColor, userName, 2, 1);
    }

    public static void bindWithCollaborationLookup(
            LabeledAvatarView view,
            String url,
            String collaborationKey,
            CollaborationsState collaborationsState,
            Integer highlightColorRes,
            boolean online,
            String representingColor,
            String userName
    ) {
        // The lookup happens only when both the state and the key are non-null; otherwise no ring
        // is shown.
        CollaborationValue value = collaborationsState != null && collaborationKey != null
                ? collaborationsState.getCollaborationValue(collaborationKey) : null;
        view.bind(url, value, highlightColorRes, online, representingColor, userName, 2, 1);
    }
}
