/*
 * Decodes an image file, first reading only its size, then subsampling it when both sides exceed
 * the requested height and width.
 */
package com.bralador.bralador.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlin.math.ceil

fun getOptimizeBitmap(h: Double, w: Double, imageFilePath: String): Bitmap {
    // A zero target size skips scaling and decodes at full size.
    if (h == 0.0 || w == 0.0) {
        return BitmapFactory.decodeFile(imageFilePath)
    }
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true;
    }
    var bitmap: Bitmap? = options.inBitmap

    // Only reads the image bounds, no pixels are decoded here
    bitmap = BitmapFactory.decodeFile(imageFilePath, options)
    // Ratios round up: outHeight 1000 with h 300 gives 4.
    val heightRatio = ceil(options.outHeight / h).toInt()
    val widthRatio = ceil(options.outWidth / w).toInt()

    // Subsampling applies only when both ratios exceed 1, using the larger one.
    if (heightRatio > 1 && widthRatio > 1) {
        if (heightRatio > widthRatio) {
            options.inSampleSize = heightRatio
        } else {
            options.inSampleSize = widthRatio
        }
    }

    options.inJustDecodeBounds = false

    return BitmapFactory.decodeFile(imageFilePath, options)
}
