/*
 * Loads an image through Glide as a circle-cropped bitmap and suspends until the load ends. On
 * success the bitmap becomes the notification's large icon. A failed or cleared load and a thrown
 * exception all resume with the same builder, so a missing image still lets the notification be
 * built.
 */
package com.bralador.bralador.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bralador.bralador.managers.interfaces.ImageManager

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun ImageManager.applyImageToNotificationBuilder(
    context: Context,
    imageUrl: String,
    notificationBuilder: NotificationCompat.Builder
) = suspendCoroutine { continuation ->
    try {
        // DiskCacheStrategy.RESOURCE caches the transformed circle-cropped bitmap rather than the
        // source data.
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .apply(RequestOptions.circleCropTransform())
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    notificationBuilder.setLargeIcon(resource)
                    continuation.resume(notificationBuilder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    continuation.resume(notificationBuilder)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    continuation.resume(notificationBuilder)
                }
            })
    } catch (e: Exception) {
        // An exception while starting the request is printed, and the builder comes back without
        // an icon.
        e.printStackTrace()
        continuation.resume(notificationBuilder)
    }
}
