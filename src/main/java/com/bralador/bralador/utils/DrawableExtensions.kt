/*
 * Extension helpers that recolour shape drawables in place. Each one casts its receiver and throws
 * ClassCastException if the drawable is not the expected type.
 */
package com.bralador.bralador.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import androidx.annotation.ColorInt

import com.bralador.bralador.R

/**
 * Recolours only the GradientDrawable layer with id resId. The colour string goes through
 * Color.parseColor, for example "#FF0000", which throws IllegalArgumentException on a value it
 * cannot parse. Returns the same LayerDrawable.
 */
fun Drawable.setColorPerCollaboration(color: String, resId: Int = R.id.ci_shape): LayerDrawable = (this as LayerDrawable).apply {
    (findDrawableByLayerId(resId) as GradientDrawable).apply { setColor(ColorStateList.valueOf(Color.parseColor(color))) }
}

/**
 * The width is the stroke width in pixels, and it defaults to 1.
 */
fun Drawable.setShapeStrokeColor(@ColorInt color: Int, width: Int = 1) {
    (this as GradientDrawable).setStroke(width, ColorStateList.valueOf(color))
}

fun Drawable.setShapeColor(@ColorInt color: Int) {
    (this as GradientDrawable).setColor(ColorStateList.valueOf(color))
}
