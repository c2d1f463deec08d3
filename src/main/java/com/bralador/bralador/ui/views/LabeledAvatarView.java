/*
 * Draws a circular avatar that layers a remote image, a colored highlight background, an online
 * dot and a collaboration ring. Each setter stores its value and immediately restyles the bound
 * child views. bind applies a whole set of state at once, and the static helpers either fill in
 * defaults or look up the collaboration color first. Two other static helpers size the online dot
 * and the image container from the view's current width, and other work is deferred by posting
 * AvatarDrawTask jobs. When the hosting context is a LifecycleOwner, a lifecycle observer is
 * attached to it and removed again on detach.
 */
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
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import app.common.ImageManager;

import collaboration.CollaborationsState;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.bralador.bralador.R;
import com.bralador.bralador.core.utils.ScreenUtils;
import com.bralador.bralador.databinding.ViewLabeledAvatarBinding;
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue;

import logging.LogFacade;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;
import org.koin.java.KoinJavaComponent;

public final class LabeledAvatarView extends ConstraintLayout {

    /**
     * While this is non-null, the initials placeholder task is not posted.
     */
    @Nullable public String avatarImageUrl;
    public boolean useBackgroundPictureMargins = true;
    /**
     * Stroke width in dp, used as the left and top margin of the avatar image.
     */
    public int avatarStrokeWidth = 1;
    public boolean collaborationShown;
    public int collaborationIndicatorWidthDp = 2;
    /**
     * -1 means no color; the ring is drawn only when this differs from -1 and collaboration is
     * shown. As an ARGB int, -1 is opaque white, so that exact color reads as no color.
     */
    public int collaborationIndicatorColor;
    /**
     * A color resource id, or -1 for none; avatarHighlightColor holds the color resolved from it.
     */
    public int avatarHighlightColorRes;
    public int avatarHighlightColor;
    public boolean online;
    public int avatarImageRes;
    public @Nullable String representingColor;
    public @Nullable String userName;
    public @Nullable LifecycleOwner lifecycleOwner;
    public @Nullable LifecycleDestroyObserver lifecycleObserver;

    /**
     * Assigned once in the constructor; every setter reaches the child views through it.
     */
    public final ViewLabeledAvatarBinding views;

    public boolean pendingFlag;

    public LabeledAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 marks no color or no resource for these three fields until a setter changes them.
        this.collaborationIndicatorColor = -1;
        this.avatarHighlightColor = -1;
        this.avatarHighlightColorRes = -1;
        this.avatarImageRes = R.drawable.ic_user_avatar_circle_66;
        // Inflating with attachToRoot false returns the layout's own root, which the binding and
        // the ConstraintLayout cast below need; the root is then added by hand as the only child.
        View view = LayoutInflater.from(context).inflate(R.layout.view_labeled_avatar, this, false);
        addView(view);

        // Bind the child views, remembering which one is missing if the lookup fails
        int missingId = R.id.fl_image_container;
        FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_image_container);
        if (imageContainer != null) {
            // missingId moves ahead before each lookup, so the throw at the end names the first id
            // that was not found; if iv_avatar is absent, the message names iv_avatar.
            missingId = R.id.iv_avatar;
            AvatarImageView avatarImage = (AvatarImageView) ViewBindings.findChildViewById(view, R.id.iv_avatar);
            if (avatarImage != null) {
                missingId = R.id.iv_collaboration_indicator;
                ImageView collaborationIndicator = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_collaboration_indicator);
                if (collaborationIndicator != null) {
                    missingId = R.id.iv_online_indicator;
                    ImageView onlineIndicator = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_online_indicator);
                    if (onlineIndicator != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.views = ViewLabeledAvatarBinding.bind(view);
                        // Only a LifecycleOwner context gets an observer. Otherwise both lifecycle
                        // fields stay null, and onDetachedFromWindow has nothing to remove.
                        if (context instanceof LifecycleOwner) {
                            LifecycleOwner owner = this.lifecycleOwner = (LifecycleOwner) context;
                            LifecycleDestroyObserver observer = this.lifecycleObserver =
                                    new LifecycleDestroyObserver(this, 0);
                            Lifecycle lifecycle = owner.getLifecycle();
                            if (lifecycle != null) {
                                lifecycle.addObserver(observer);
                            }
                        }
                        // Posted jobs run later on the UI thread, not during construction.
                        getRootView().post(new AvatarDrawTask(this, 0));
                        getRootView().post(new AvatarDrawTask(this, 2));
                        onlineIndicator.setVisibility(this.online ? View.VISIBLE : View.GONE);
                        // Attributes are not read, so the resource is still -1 here and the
                        // highlight color becomes -1.
                        setAvatarHighlightColor(this.avatarHighlightColorRes != -1
                                ? ContextCompat.getColor(getContext(), this.avatarHighlightColorRes) : -1);
                        Drawable background = root.getBackground();
                        ((GradientDrawable) background).setColor(ColorStateList.valueOf(this.avatarHighlightColor));
                        avatarImage.setImageResource(this.avatarImageRes);
                        // Applies the initial ring state and stroke margins. collaborationShown
                        // starts false, so the ring is cleared, and the stroke starts at 1 dp.
                        updateCollaborationIndicator();
                        updateAvatarStrokeMargins();
                        return;
                    }
                }
            }
        }
        // Throwing lets the compiler see that this path never finishes construction, so the final
        // `views` field is assigned on every path that returns.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public LabeledAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabeledAvatarView(Context context) {
        this(context, null);
    }

    /**
     * True only when there is no image URL and both the color and the name are non-blank. With a
     * null URL, color "#FF0000" and name "AB", it is true; a name made only of spaces makes it
     * false.
     */
    private boolean getHasToDrawInitialsPlaceholder() {
        if (avatarImageUrl != null) return false;
        if (representingColor == null || StringsKt.isBlank(representingColor)) return false;
        if (userName == null || StringsKt.isBlank(userName)) return false;
        return true;
    }

    /**
     * Public entry points that call the private sizing helpers below.
     */
    public static void applyOnlineIndicatorDimens(LabeledAvatarView view) {
        setupOnlineIndicatorDimens(view);
    }

    public static void applyAvatarContainerMargins(LabeledAvatarView view) {
        setupAvatarContainerMargins(view);
    }

    /**
     * The dot is a square a quarter of the current width: an 80 px view gives a 20 px dot. Before
     * layout getWidth is 0, so the dot collapses to 0.
     */
    private static void setupOnlineIndicatorDimens(LabeledAvatarView view) {
        int width = view.getWidth();
        double size = 0.25 * (double) width;
        ViewLabeledAvatarBinding views = view.views;

        ViewGroup.LayoutParams layoutParams0 = views.ivOnlineIndicator.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) layoutParams0;

        // The copy keeps the existing constraints and margins; only the width and height change.
        ConstraintLayout.LayoutParams newLayoutParams =
                new ConstraintLayout.LayoutParams(layoutParams);

        int sizeInt = (int) size;
        newLayoutParams.height = sizeInt;
        newLayoutParams.width = sizeInt;

        views.ivOnlineIndicator.setLayoutParams(newLayoutParams);
    }

    /**
     * With margins on, the container is pushed in from the left and top by a tenth of the width:
     * 80 px gives 8 px each. With margins off, all four margins are zero.
     */
    private static void setupAvatarContainerMargins(LabeledAvatarView view) {
        ViewGroup.LayoutParams layoutParams0 = view.views.flImageContainer.getLayoutParams();
        // The container's params must be ConstraintLayout params, or this cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) layoutParams0;

        if (view.useBackgroundPictureMargins) {
            int width = view.getWidth();
            int marginStart = (int) (0.1 * (double) width);

            layoutParams.setMargins(marginStart, marginStart, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }

        view.views.flImageContainer.setLayoutParams(layoutParams);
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

    /**
     * Unregisters the observer and drops both references. Registration happens only in the
     * constructor, so a view attached again after this has no observer.
     */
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
     * Converts the dp stroke width to pixels for the avatar's left and top margins. Nothing
     * changes unless the avatar's params are FrameLayout params.
     */
    public final void updateAvatarStrokeMargins() {
        ViewLabeledAvatarBinding views = this.views;
        ViewGroup.LayoutParams layoutParams = views.ivAvatar.getLayoutParams();

        FrameLayout.LayoutParams avatarLayoutParams =
                layoutParams instanceof FrameLayout.LayoutParams ?
                        (FrameLayout.LayoutParams) layoutParams : null;

        if (avatarLayoutParams != null) {
            avatarLayoutParams.setMargins(
                    ScreenUtils.dpToPx(this.avatarStrokeWidth, getContext()),
                    ScreenUtils.dpToPx(this.avatarStrokeWidth, getContext()), 0,
                    0
            );

            views.ivAvatar.setLayoutParams(avatarLayoutParams);
            // The same params object is given to the ring, so the avatar and the ring share one
            // instance and keep the same size and offset.
            views.ivCollaborationIndicator.setLayoutParams(avatarLayoutParams);
        }
    }

    /**
     * The ring appears only when collaboration is shown and a color is set; otherwise the
     * indicator's background is cleared. The stroke width is the dp setting converted to pixels.
     */
    public final void updateCollaborationIndicator() {
        ImageView indicator = this.views.ivCollaborationIndicator;
        boolean shown = this.collaborationShown;
        Drawable drawable;

        if (shown
                && this.collaborationIndicatorColor != -1) {
            drawable = ContextCompat.getDrawable(
                    this.getContext(),
                    R.drawable.bg_circle_outline
            );

            // When the outline drawable is not a GradientDrawable, it is set without the colored
            // stroke.
            GradientDrawable gradientDrawable = drawable instanceof GradientDrawable ?
                    (GradientDrawable) drawable : null;

            if (gradientDrawable != null) {
                gradientDrawable.setStroke(
                        ScreenUtils.dpToPx(this.collaborationIndicatorWidthDp, this.getContext()),
                        this.collaborationIndicatorColor
                );
            }
        } else {
            drawable = null;
        }

        indicator.setBackground(drawable);
    }

    /**
     * Applies a full set of state through the setters below, each of which restyles its own views.
     */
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
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        String color = collaborationValue != null ? collaborationValue.getColor() : null;

        if (color != null) {
            this.setCollaborationIndicatorColor(
                    Color.parseColor(collaborationValue.getColor())
            );

            this.setShowCollaboration(true);
        } else {
            this.setShowCollaboration(false);
        }

        // The URL is stored before the color and the name, so their placeholder checks see the new
        // URL.
        this.setAvatarImageUrl(url);

        if (highlightColorRes != null) {
            this.setAvatarHighlightColorRes(highlightColorRes);
        } else {
            this.setAvatarHighlightColorRes(-1);
        }

        this.setOnline(online);
        // Picture margins are on exactly when a highlight resource is given.
        boolean useMargins = highlightColorRes != null;
        this.setUseBackgroundPictureMargins(useMargins);
        this.setRepresentingColor(representingColor);
        this.setUserName(userName);
        this.setCollaborationIndicatorWidthDp(collaborationIndicatorWidthDp);
        this.setAvatarStrokeWidth(avatarStrokeWidth);
    }

    /**
     * Stores the resolved color and paints the root's GradientDrawable background with it.
     */
    public final void setAvatarHighlightColor(int avatarHighlightColor) {
        this.avatarHighlightColor = avatarHighlightColor;
        ConstraintLayout root = this.views.getRoot();

        Drawable drawable = root.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) drawable;

        ColorStateList colors = ColorStateList.valueOf(this.avatarHighlightColor);

        gradientDrawable.setColor(colors);
    }

    /**
     * Resolves the resource to a color, keeping -1 as -1, which paints the background opaque
     * white, then repaints the background.
     */
    public final void setAvatarHighlightColorRes(int avatarHighlightColorRes) {
        this.avatarHighlightColorRes = avatarHighlightColorRes;
        int color = -1;

        if (avatarHighlightColorRes != -1) {
            color = ContextCompat.getColor(this.getContext(), this.avatarHighlightColorRes);
        }

        this.setAvatarHighlightColor(color);
        ConstraintLayout root = views.getRoot();
        Drawable drawable = root.getBackground();

        GradientDrawable gradientDrawable = (GradientDrawable) drawable;
        ColorStateList colors = ColorStateList.valueOf(this.avatarHighlightColor);

        gradientDrawable.setColor(colors);
    }

    public final void setAvatarImageRes(int avatarImageRes) {
        this.avatarImageRes = avatarImageRes;
        AvatarImageView iv = views.ivAvatar;
        iv.setImageResource(avatarImageRes);
    }

    /**
     * The URL is stored even when the load is skipped. If isActivityGone reports true, the image
     * view keeps its old content.
     */
    public final void setAvatarImageUrl(@Nullable String value) {
        this.avatarImageUrl = value;
        AvatarImageView avatarImageView = this.views.ivAvatar;
        Drawable drawable = ContextCompat.getDrawable(this.getContext(),
                R.drawable.ic_user_avatar_circle_66);
        ImageManager imageManager = new ImageManager(KoinJavaComponent.get(LogFacade.class));
        ImageView imageView = avatarImageView;
        if (imageManager.isActivityGone(imageView)) {
            return;
        }

        // Clear any previous request, then load the avatar with the default drawable as placeholder and error image
        GlideUrl url = ImageManager.buildUrl(value);
        // Glide shows the fallback when the model is null, crops the image to a circle, and caches
        // the transformed result on disk.
        RequestManager requestManager = Glide.with(imageView.getContext());
        requestManager.clear(imageView);
        ((RequestBuilder) Glide.with(imageView.getContext()).load(url).fallback(R.drawable.ic_user_avatar_circle_66))
                .apply(RequestOptions.placeholderOf(drawable)).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.errorOf(drawable))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).into(imageView);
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
        ImageView indicator = views.ivOnlineIndicator;
        indicator.setVisibility(v ? View.VISIBLE : View.GONE);
    }

    /**
     * The placeholder task is posted only when the new state passes the placeholder check; a null
     * or blank color posts nothing and leaves the current image.
     */
    public final void setRepresentingColor(@Nullable String value) {
        this.representingColor = value;
        if (this.getHasToDrawInitialsPlaceholder()) {
            this.views.ivAvatar.post(new AvatarDrawTask(this, 1));
        }
    }

    public final void setShowCollaboration(boolean shown) {
        this.collaborationShown = shown;
        this.updateCollaborationIndicator();
    }

    /**
     * Changes no layout directly: it only stores the flag and posts task 0 to the root view.
     */
    public final void setUseBackgroundPictureMargins(boolean value) {
        this.useBackgroundPictureMargins = value;
        View rootView = this.getRootView();
        rootView.post(new AvatarDrawTask(this, 0));
    }

    public final void setUserName(@Nullable String value) {
        this.userName = value;
        if (this.getHasToDrawInitialsPlaceholder()) {
            this.views.ivAvatar.post(new AvatarDrawTask(this, 1));
        }
    }

    /**
     * Bit 8 of defaultsMask forces online to false: masks 8 and 9 hide the dot, while mask 0 keeps
     * the caller's value. The ring width of 2 dp and the stroke of 1 dp are fixed.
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
        // Without a state or a key there is no collaboration value, so bind hides the ring.
        CollaborationValue value = collaborationsState != null && collaborationKey != null
                ? collaborationsState.getCollaborationValue(collaborationKey) : null;
        view.bind(url, value, highlightColorRes, online, representingColor, userName, 2, 1);
    }
}
