package app.common;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.o_2;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;

import imagerequest.ImageLoadListener;
import imagerequest.ImageRequestOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.LogFacade;

import imagecache.ImageDiskStrategy;

import imagemodel.ImageUrl;
import imagemodel.HeaderSetBuilder;
import imagemodel.FixedHeaderValue;
import imagemodel.HeaderSet;

public final class ImageManager
{
    public final LogFacade config;
    
    public ImageManager(final LogFacade config) {
        this.config = config;
    }
    
    /**
     * Returns null for a null or empty url. URLs containing "cloudinary" get a Referer header; all
     * others are wrapped without headers.
     */
    public static ImageUrl buildUrl(final String url) {
        ImageUrl imageUrl;
        if (url != null && !url.isEmpty()) {
            // This is a plain substring test, so "cloudinary" anywhere in the URL, including the
            // query, triggers the header.
            if (url.contains("cloudinary")) {
                // Cloudinary images are requested with a Referer header
                final HeaderSetBuilder builder = new HeaderSetBuilder();
                final FixedHeaderValue refererHeader = new FixedHeaderValue("https://android.service.example");
                final HashMap copied = new HashMap<>(builder.headers.size());
                // Each value list is copied before the Referer is appended, so lists held by the
                // builder's original map are not changed.
                for (final Map.Entry entry : (Set<Map.Entry>) builder.headers.entrySet()) {
                    copied.put((String) entry.getKey(), new ArrayList<>((Collection) entry.getValue()));
                }
                builder.headers = copied;
                final String referer = "Referer";
                List list;
                // If a Referer list already exists, the value is appended to it rather than
                // replacing it.
                if ((list = (List) builder.headers.get(referer)) == null) {
                    list = new ArrayList<>();
                    builder.headers.put(referer, list);
                }
                list.add(refererHeader);
                final HeaderSet headerSet = new HeaderSet(builder.headers);
                imageUrl = new ImageUrl(url, headerSet);
            }
            else {
                imageUrl = new ImageUrl(url);
            }
        }
        else {
            imageUrl = null;
        }
        return imageUrl;
    }
    
    public final void load(final String url, final ImageView imageView) {
        // Loading into a finishing or destroyed Activity is skipped; the attempt is only logged.
        if (this.isActivityGone(imageView)) {
            return;
        }
        // Only this variant skips a null url. The other loaders pass the null from buildUrl
        // straight to load, which also happens here for an empty string.
        if (url != null) {
            final ImageUrl buildUrl = buildUrl(url);
            final RequestManager requestManager = Glide.with(imageView.getContext());
            requestManager.clear(new o_2(imageView));
            ((RequestBuilder)Glide.with(imageView.getContext()).load(buildUrl).i()).apply(ImageRequestOptions.commonOptions()).apply(ImageRequestOptions.diskStrategyOf(ImageDiskStrategy.DEFAULT)).into(imageView);
        }
    }
    
    /**
     * Unlike load, this applies neither i() nor the common options, only the disk strategy.
     */
    public final void loadNoTransform(final String url, final ImageView imageView) {
        if (this.isActivityGone(imageView)) {
            return;
        }
        final ImageUrl buildUrl = buildUrl(url);
        final RequestManager requestManager = Glide.with(imageView.getContext());
        requestManager.clear(new o_2(imageView));
        Glide.with(imageView.getContext()).load(buildUrl).apply(ImageRequestOptions.diskStrategyOf(ImageDiskStrategy.DEFAULT)).into(imageView);
    }
    
    public final void loadWithListener(final String url, final ImageView imageView, final ImageLoadListener listener) {
        if (this.isActivityGone(imageView)) {
            return;
        }
        final ImageUrl buildUrl = buildUrl(url);
        final RequestManager requestManager = Glide.with(imageView.getContext());
        requestManager.clear(new o_2(imageView));
        // The listener is attached before the options, and the placeholder is set to 0.
        Glide.with(imageView.getContext()).load(buildUrl).I(listener).apply(ImageRequestOptions.diskStrategyOf(ImageDiskStrategy.DEFAULT)).apply((ImageRequestOptions)new ImageRequestOptions().placeholder(0)).into(imageView);
    }
    
    /**
     * The given placeholder is applied before the common options and the disk strategy.
     */
    public final void loadWithPlaceholder(final String url, final ImageView imageView, final int placeholderId) {
        if (this.isActivityGone(imageView)) {
            return;
        }
        final ImageUrl buildUrl = buildUrl(url);
        final RequestManager requestManager = Glide.with(imageView.getContext());
        requestManager.clear(new o_2(imageView));
        ((RequestBuilder)Glide.with(imageView.getContext()).load(buildUrl).i()).apply((ImageRequestOptions)new ImageRequestOptions().placeholder(placeholderId)).apply(ImageRequestOptions.commonOptions()).apply(ImageRequestOptions.diskStrategyOf(ImageDiskStrategy.DEFAULT)).into(imageView);
    }
    
    public final String transformUrl(final int width, final int height, String url) {
        final String prefix = "https://res.cloudinary.com";
        String result;
        if (url.startsWith(prefix)) {
            final String uploadString = "upload/";
            final int index = url.indexOf(uploadString);
            String substring;
            if (index >= 0) {
                substring = url.substring(0, index);
                // 7 is the length of "upload/", so the public part starts right after it.
                url = url.substring(index + 7);
            }
            else {
                // With no "upload/" in the URL, the result starts at the generated URL's "upload/"
                // segment with nothing before it.
                substring = "";
            }
            final String transformed = MediaManager.get().url().transformation(new Transformation().height(Integer.valueOf(height)).width(Integer.valueOf(width)).gravity("face:center").crop("fill").chain()).generate(url);
            result = substring.concat(transformed.substring(transformed.indexOf(uploadString)));
        }
        else {
            result = url;
        }
        return result;
    }
    
    public final boolean isActivityGone(final ImageView imageView) {
        final Context context = imageView.getContext();
        // Only a direct Activity context is checked. A wrapped context is not unwrapped and always
        // counts as not gone.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                final String message = "image manager: attempt to show picture in destroyed or finished activity - "
                        .concat(activity.getClass().getSimpleName());
                this.config.log(message);
                return true;
            }
        }
        return false;
    }
}
