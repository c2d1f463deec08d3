/*
 * Loads images into ImageViews through Glide-style requests. The sources can be URLs, resource ids
 * or Uris, and the results can be circular, blurred, round-cornered or plain. Some overloads take
 * a placeholder and a Glide RequestListener so callers can react when loading succeeds or fails.
 * getTileImage and getMentorsTransformUrl only turn a URL into another URL string, which is then
 * passed to a display method.
 */
package com.bralador.bralador.managers.interfaces;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.bumptech.glide.request.RequestListener;

public interface ImageManager
{
	/**
	 * The listener receives Glide's success and failure notices for this one request.
	 */
	void displayCircleImage(String imageURL, ImageView imageView, int placeHolderImageResource,
	                        RequestListener<Drawable> listener);

	void displayCircleImage(String imageURL, ImageView imageView);

	void displayCircleImage(String imageURL, ImageView imageView, int placeHolderImageResource);

	void displayCircleImage(int imageResId, ImageView imageView);

	void displayCircleImage(Uri imageUri, ImageView imageView, int placeHolderImageResource);

	void displayCircleImage(String imageURL, ImageView imageView, Drawable placeHolder);

	/**
	 * blurRadius sets how strong the blur is; sampling scales the image down before blurring.
	 */
	void displayBlurImageFromUrl(String imageURL, ImageView imageView, int blurRadius, int sampling);

	void displayBlurImageFromResource(int imageResId, ImageView imageView, int blurRadius, int sampling);

	void displayRoundCorneredImage(String imageURL, ImageView imageView, float radius);

	void displayRoundCorneredImageCenterCrop(String imageURL, ImageView imageView, float radius);

	void displayImage(String imageURL, ImageView imageView);

	void displayImage(String imageURL, int placeHolderImageResource,
	                  ImageView imageView, RequestListener<Drawable> listener);

	/**
	 * Returns the drawable instead of setting it on a view, so the caller chooses where it goes.
	 */
	RoundedBitmapDrawable bitmapWithRoundCorners(Context context, int snapShotFromVideo, float vectorDrawableSizePx);

	void implementGif(ImageView imageView, int drawableId);

	String getTileImage(String url);

	/**
	 * Puts the pixel size into the returned URL string; nothing is loaded here.
	 */
	String getMentorsTransformUrl(String url, int widthPx, int heightPx);
}
