/*
 * Loads remote images into ImageViews through Glide and skips any view whose host Activity is
 * finishing or destroyed, logging the skip. Every load variant builds its model with buildUrl,
 * clears any earlier request on the view, and caches the decoded resource on disk. The variants
 * differ in the fallback avatar, the circle crop, the placeholder and the listener. transformUrl
 * separately rewrites Cloudinary URLs to a face-centred fill crop of a given size.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bralador.bralador.R;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;

import android.graphics.drawable.Drawable;

import logging.LogFacade;

public final class ImageManager
{
    public final LogFacade logger;
    
    public ImageManager(final LogFacade logger) {
        this.logger = logger;
    }
    
    /**
     * Returns null for a null or empty string. The Cloudinary match is a substring test anywhere
     * in the URL, not only in the host.
     */
    public static GlideUrl buildUrl(final String url) {
        GlideUrl imageUrl;
        if (url != null && !url.isEmpty()) {
            if (url.contains("cloudinary")) {
                // Cloudinary images are requested with a Referer header
                final LazyHeaders headers = new LazyHeaders.Builder()
                        .addHeader("Referer", "https://android.service.example")
                        .build();
                imageUrl = new GlideUrl(url, headers);
            }
            else {
                imageUrl = new GlideUrl(url);
            }
        }
        else {
            imageUrl = null;
        }
        return imageUrl;
    }
    
    public final void load(final String url, final ImageView imageView) {
        if (this.isActivityGone(imageView)) {
            return;
        }
        // A null url returns before the clear, so the view keeps whatever it showed before. An
        // empty url still reaches Glide as a null model, and the fallback avatar is shown.
        if (url != null) {
            final GlideUrl buildUrl = buildUrl(url);
            final RequestManager requestManager = Glide.with(imageView.getContext());
            // Clearing first cancels an earlier request into this view, so an older load cannot
            // finish into it later.
            requestManager.clear(imageView);
            ((RequestBuilder)Glide.with(imageView.getContext()).load(buildUrl).fallback(R.drawable.ic_user_avatar_circle_66)).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).into(imageView);
        }
    }
    
    /**
     * Unlike load, this applies neither the fallback avatar nor the circle crop, only the disk strategy.
     */
    public final void loadNoTransform(final String url, final ImageView imageView) {
        if (this.isActivityGone(imageView)) {
            return;
        }
        // There is no null check here, and no fallback is set, so a null or empty url passes a
        // null model to Glide.
        final GlideUrl buildUrl = buildUrl(url);
        final RequestManager requestManager = Glide.with(imageView.getContext());
        requestManager.clear(imageView);
        Glide.with(imageView.getContext()).load(buildUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).into(imageView);
    }
    
    public final void loadWithListener(final String url, final ImageView imageView, final RequestListener<Drawable> listener) {
        if (this.isActivityGone(imageView)) {
            return;
        }
        final GlideUrl buildUrl = buildUrl(url);
        final RequestManager requestManager = Glide.with(imageView.getContext());
        requestManager.clear(imageView);
        // placeholderOf(0) sets no placeholder drawable, and the listener receives Glide's success
        // and failure callbacks for this request.
        Glide.with(imageView.getContext()).load(buildUrl).listener(listener).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).apply(RequestOptions.placeholderOf(0)).into(imageView);
    }
    
    public final void loadWithPlaceholder(final String url, final ImageView imageView, final int placeholderId) {
        if (this.isActivityGone(imageView)) {
            return;
        }
        final GlideUrl buildUrl = buildUrl(url);
        final RequestManager requestManager = Glide.with(imageView.getContext());
        requestManager.clear(imageView);
        ((RequestBuilder)Glide.with(imageView.getContext()).load(buildUrl).fallback(R.drawable.ic_user_avatar_circle_66)).apply(RequestOptions.placeholderOf(placeholderId)).apply(RequestOptions.circleCropTransform()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).into(imageView);
    }
    
    public final String transformUrl(final int width, final int height, String url) {
        final String prefix = "https://res.cloudinary.com";
        String result;
        // Only URLs starting with the res.cloudinary.com prefix are rewritten, and any other URL
        // is returned as given.
        if (url.startsWith(prefix)) {
            final String uploadString = "upload/";
            final int index = url.indexOf(uploadString);
            String substring;
            if (index >= 0) {
                // For X/upload/a.jpg, X/ is kept and a.jpg, the text after the 7 characters of
                // "upload/", is what generate receives.
                substring = url.substring(0, index);
                url = url.substring(index + 7);
            }
            else {
                substring = "";
            }
            final String transformed = MediaManager.get().url().transformation(new Transformation().height(Integer.valueOf(height)).width(Integer.valueOf(width)).gravity("face:center").crop("fill").chain()).generate(url);
            // Only the generated part from "upload/" onward, transformation included, is joined to
            // the original X/, which keeps the source URL's host and account path.
            result = substring.concat(transformed.substring(transformed.indexOf(uploadString)));
        }
        else {
            result = url;
        }
        return result;
    }
    
    public final boolean isActivityGone(final ImageView imageView) {
        final Context context = imageView.getContext();
        // Only a context that is itself an Activity is checked, so a wrapped or application
        // context always passes.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                final String message = "image manager: attempt to show picture in destroyed or finished activity - "
                        .concat(activity.getClass().getSimpleName());
                this.logger.logMessage(message);
                return true;
            }
        }
        return false;
    }
}
