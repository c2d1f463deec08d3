/*
 * Loads images into ImageViews through Glide: circle-cropped avatars, rounded-corner images, plain
 * images and blurred backgrounds, plus a few bitmap and URL helpers. Each display method first
 * skips views whose Activity is finishing or destroyed and clears the view's previous request.
 * String URLs pass through getGlideUrl, which adds a Referer header for Cloudinary addresses.
 * getMentorsTransformUrl rewrites Cloudinary URLs to request face-centered fill crops of a given
 * size.
 */
package com.bralador.bralador.managers.diimpls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.bralador.bralador.R;
import com.bralador.bralador.config.GlideApp;
import com.bralador.bralador.core.logger.Logger;
import com.bralador.bralador.managers.interfaces.ImageManager;
import com.bralador.bralador.utils.KotlinViewExtensionsKt;

public class ImageManagerImpl implements ImageManager {

    private static final String TAG = ImageManagerImpl.class.getSimpleName();
    /**
     * Header sent with each Cloudinary image request built by getGlideUrl.
     */
    private static final String CLOUDINARY_HEADER_KEY = "Referer";
    private static final String CLOUDINARY_HEADER_VALUE = "https://android.example";
    private final Logger mLogger;

    public ImageManagerImpl(Logger logger) {
        mLogger = logger;
    }

    @Override
    public void displayCircleImage(String url, ImageView imageView, int placeholderResource) {
        // Glide refuses to start a load for a destroyed Activity, so the check returns before any
        // request is built.
        if (isFinishedActivity(imageView)) return;
        // A null or empty url becomes a null model, and Glide then shows the fallback avatar
        // instead of the placeholder.
        GlideUrl glideUrl = getGlideUrl(url);

        // Cancels the view's earlier request, so a late result for a previous URL, as in a
        // recycled list row, cannot replace this one.
        GlideApp.with(imageView.getContext()).clear(imageView);
        // RESOURCE disk caching stores the circle-cropped result rather than the raw download, so
        // a disk hit skips decoding the source and redoing the crop.
        GlideApp.with(imageView.getContext())
                .load(glideUrl)
                .fallback(R.drawable.ic_user_avatar_circle_66)
                .apply(RequestOptions.placeholderOf(placeholderResource))
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    @Override
    public void displayCircleImage(String url, ImageView imageView, int placeholderResource, RequestListener requestListener) {
        if (isFinishedActivity(imageView)) return;
        GlideUrl glideUrl = getGlideUrl(url);

        GlideApp.with(imageView.getContext()).clear(imageView);
        GlideApp.with(imageView.getContext())
                .load(glideUrl)
                .listener((RequestListener<android.graphics.drawable.Drawable>) requestListener)
                .fallback(R.drawable.ic_user_avatar_circle_66)
                .apply(RequestOptions.placeholderOf(placeholderResource))
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    /**
     * Checks only a context that is itself an Activity; any other context counts as not finished.
     * A blocked attempt is logged with the Activity's class name.
     */
    private boolean isFinishedActivity(ImageView imageView) {
        Context context = imageView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                mLogger.action("image manager: attempt to show picture in destroyed or finished activity - " + activity.getClass().getSimpleName());
                return true;
            }
        }
        return false;
    }

    @Override
    public void displayCircleImage(String url, ImageView imageView, Drawable placeholderDrawable) {
        if (isFinishedActivity(imageView)) return;
        GlideUrl glideUrl = getGlideUrl(url);

        GlideApp.with(imageView.getContext()).clear(imageView);
        GlideApp.with(imageView.getContext())
                .load(glideUrl)
                .fallback(R.drawable.ic_user_avatar_circle_66)
                .apply(RequestOptions.placeholderOf(placeholderDrawable))
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.errorOf(placeholderDrawable))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    @Override
    public void displayCircleImage(Uri uri, ImageView imageView, int placeholderResource) {
        if (isFinishedActivity(imageView)) return;

        GlideApp.with(imageView.getContext()).clear(imageView);
        GlideApp.with(imageView.getContext())
                .load(uri)
                .fallback(R.drawable.ic_user_avatar_circle_66)
                .apply(RequestOptions.placeholderOf(placeholderResource))
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    @Override
    public void displayCircleImage(int imageDrawable, ImageView imageView) {
        if (isFinishedActivity(imageView)) return;

        GlideApp.with(imageView.getContext()).clear(imageView);
        GlideApp.with(imageView.getContext())
                .load(imageDrawable)
                .fallback(R.drawable.ic_user_avatar_circle_66)
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    @Override
    public void displayCircleImage(String url, ImageView imageView) {
        if (isFinishedActivity(imageView)) return;
        // Unlike the other string overloads, a null url returns before clearing, so the view keeps
        // its current image. An empty url still reaches Glide as a null model and shows the
        // fallback.
        if (url == null) return;
        GlideUrl glideUrl = getGlideUrl(url);
        GlideApp.with(imageView.getContext()).clear(imageView);
        GlideApp.with(imageView.getContext())
                .load(glideUrl)
                .fallback(R.drawable.ic_user_avatar_circle_66)
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    @Override
    public void displayRoundCorneredImage(final String url, ImageView imageView, float roundedCorners) {
        if (isFinishedActivity(imageView)) return;

        GlideUrl glideUrl = getGlideUrl(url);

        Glide.with(imageView.getContext()).clear(imageView);
        Glide.with(imageView.getContext())
                .load(glideUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners((int) roundedCorners)))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mLogger.d(TAG, "resource " + url + " loaded from:" + dataSource);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);

    }

    @Override
    public void displayRoundCorneredImageCenterCrop(final String url, ImageView imageView, float roundedCorner) {
        if (isFinishedActivity(imageView)) return;

        GlideUrl glideUrl = getGlideUrl(url);

        GlideApp.with(imageView.getContext()).clear(imageView);
        GlideApp.with(imageView.getContext())
                .load(glideUrl)
                .transforms(new CenterCrop(), new RoundedCorners((int) roundedCorner))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    @Override
    public void displayImage(String url, int placeholderResource, ImageView imageView, RequestListener requestListener) {
        if (isFinishedActivity(imageView)) return;
        GlideUrl glideUrl = getGlideUrl(url);

        Glide.with(imageView.getContext()).clear(imageView);
        Glide.with(imageView.getContext())
                .load(glideUrl)
                .listener(requestListener)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .apply(RequestOptions.placeholderOf(placeholderResource))
                .into(imageView);
    }

    @Override
    public void displayImage(String url, ImageView imageView) {
        if (isFinishedActivity(imageView)) return;
        GlideUrl glideUrl = getGlideUrl(url);

        Glide.with(imageView.getContext()).clear(imageView);
        Glide.with(imageView.getContext())
                .load(glideUrl)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    @Override
    public void displayBlurImageFromUrl(String url, ImageView imageView, final int scaleWidthPixels, final int scaleHeightPixels) {
        if (isFinishedActivity(imageView)) return;
        GlideUrl glideUrl = getGlideUrl(url);
        Glide.with(imageView.getContext()).clear(imageView);
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(glideUrl)
                .override(Target.SIZE_ORIGINAL)
                .into(new CustomViewTarget<ImageView, Bitmap>(imageView) {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        setBlurImage(resource, scaleWidthPixels, scaleHeightPixels, imageView);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        // When Glide releases the bitmap, the view must drop it as well, so it is
                        // swapped for the placeholder, which is null here since none is set.
                        imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }
                });
    }

    @Override
    public void displayBlurImageFromResource(int imageRes, ImageView imageView, int scaleWidthPixels, int scaleHeightPixels) {
        if (isFinishedActivity(imageView)) return;
        Glide.with(imageView.getContext()).clear(imageView);
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(imageRes)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .override(Target.SIZE_ORIGINAL)
                .into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        setBlurImage(resource, scaleWidthPixels, scaleHeightPixels, imageView);
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                        imageView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }
                });
    }

    private void setBlurImage(@NonNull Bitmap resource, int scaleWidthPixels, int scaleHeightPixels, ImageView imageView) {
        Bitmap scaledBitmap;
        // Scales only when both dimensions are positive, for example 1080x1920 down to 108x192
        // with bilinear filtering, and then blurs. Otherwise the full bitmap is blurred.
        if (scaleWidthPixels > 0 && scaleHeightPixels > 0) {
            scaledBitmap = Bitmap.createScaledBitmap(resource, scaleWidthPixels, scaleHeightPixels, true);
            scaledBitmap = KotlinViewExtensionsKt.makeBlur(scaledBitmap, imageView.getContext(), 15);
        } else {
            scaledBitmap = KotlinViewExtensionsKt.makeBlur(resource, imageView.getContext(), 15);
        }
        imageView.setImageBitmap(scaledBitmap);
    }

    @Override
    public RoundedBitmapDrawable bitmapWithRoundCorners(Context context, @DrawableRes int resource, float radius) {
        Drawable drawable = ContextCompat.getDrawable(context, resource);

        Bitmap srcBitmap = drawableToBitmap(drawable);

        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), srcBitmap);

        roundedDrawable.setCornerRadius(radius);
        return roundedDrawable;
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // Returns a BitmapDrawable's own bitmap directly, not a copy.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Draws any other drawable at its intrinsic size into an ARGB_8888 bitmap, so a 24x24
        // vector gives a 24x24 bitmap. setBounds must cover the canvas, or draw paints only part
        // of the image or nothing at all.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void implementGif(ImageView imageView, int drawableResourceId) {
        // Decodes the resource as an animated GIF that plays in the view.
        Glide.with(imageView.getContext())
                .asGif()
                .load(drawableResourceId)
                .into(imageView);
    }

    @Override
    public String getTileImage(String coverUrl) {
        // Replaces every occurrence of "cover" with "tile", so ".../cover/a.jpg" becomes
        // ".../tile/a.jpg". A URL without "cover" comes back unchanged, and null yields an empty
        // string.
        if (coverUrl !=null) {
            return coverUrl.contains("cover") ? coverUrl.replace("cover", "tile") : coverUrl;
        }
        return "";
    }

    private GlideUrl getGlideUrl(String imageUrl) {
        // Returns null for null or empty input, so the caller's load falls back to Glide's
        // fallback, error or placeholder handling.
        if (imageUrl == null || imageUrl.isEmpty()) return null;

        GlideUrl glideUrl;
        // Adds the Referer header to any URL that contains "cloudinary" anywhere; all other URLs
        // are requested with no extra headers.
        if(imageUrl.contains("cloudinary")){
            LazyHeaders headers = new LazyHeaders.Builder()
                    .addHeader(CLOUDINARY_HEADER_KEY, CLOUDINARY_HEADER_VALUE)
                    .build();
            glideUrl = new GlideUrl(imageUrl, headers);
        } else {
            glideUrl = new GlideUrl(imageUrl);
        }
        return glideUrl;
    }

      @Override
      public String getMentorsTransformUrl(String url, int width, int height) {
          // Rewrites only URLs on the Cloudinary host and returns all others unchanged. For
          // ".../demo/image/upload/v1/a.jpg", prev becomes ".../demo/image/" and url becomes
          // "v1/a.jpg". generate then builds a URL whose tail, from "upload/" on, carries a
          // width-by-height fill crop centered on the face, and that tail is appended to prev.
          // Without "upload/", prev stays empty and the whole URL goes to generate.
          if (url.startsWith("https://res.cloudinary.com")) {
              // keep the original prefix and append the generated transformation path from "upload/" on
              String prev = "";
              int index = url.indexOf("upload/");
              if (index >= 0) {
                  prev = url.substring(0, index);
                  url = url.substring(index + "upload/".length());
              }
              String transformedUrl = MediaManager.get().url().transformation(new Transformation().height(height)
                      .width(width).gravity("face:center").crop("fill").chain()).generate(url);
              url = prev + transformedUrl.substring(transformedUrl.indexOf("upload/"));
          }
          return url;
      }
}
