/*
 * Holds small shared helpers. They cover thousand-separated number formatting, screen size from
 * the default display, and lambdas that run only when every argument is non-null. They also store
 * enums in a Bundle by ordinal, read a URI query parameter without throwing, read a whole
 * InputStream as UTF-8, and provide an exhaustive marker for when statements.
 */
package com.bralador.bralador.utils

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics

import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat

import kotlin.math.roundToInt
import kotlin.text.Charsets

/*
** Int
 */
fun Int.toDecimalFormat(): String {
    // Groups digits in threes using the default locale's separators; an Int has no fraction, so
    // 1234567 becomes "1,234,567" in a US locale.
    val formatter = DecimalFormat("###,###,###,###.##")
    return formatter.format(this)
}

fun Int.toDecimalFormatWithPlus(): String {
    val formatter = DecimalFormat("###,###,###,###.##")
    val format = formatter.format(this)
    // The plus sign is prepended to the formatted text, so 1500 yields "+1,500".
    return "+$format"
}

////// Activity
@Suppress("DEPRECATION")
val Activity.screenHeightInDp: Int
    get() {
        val outMetrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        display.getMetrics(outMetrics)

        // Converts pixels to dp by dividing by density, e.g. 2340 px at density 2.75 gives 850.9,
        // rounded to 851.
        val density: Float = outMetrics.density
        val dpHeight = outMetrics.heightPixels / density

        return dpHeight.roundToInt()
    }

@Suppress("DEPRECATION")
val Activity.screenHeightInPixels: Int
    get() {
        val outMetrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        display.getMetrics(outMetrics)

        return outMetrics.heightPixels
    }

@Suppress("DEPRECATION")
val Activity.screenWidthInPixels: Int
    get() {
        val outMetrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        display.getMetrics(outMetrics)

        return outMetrics.widthPixels
    }

/**
 * Returns null both when an argument is null and when the block itself returns null, so callers
 * cannot tell the two apart.
 */
inline fun <T1 : Any, T2 : Any, R: Any> lets(p1: T1?, p2: T2?, block: (T1, T2)->R?): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

/**
 * Same guard, but the block may call suspend functions.
 */
suspend inline fun <T1 : Any, T2 : Any, R: Any> letsAsync(p1: T1?, p2: T2?, block: suspend (T1, T2)->R?): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

inline fun <T1 : Any, T2 : Any, T3 : Any, R: Any> lets(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3)->R?): R? {
    return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

inline fun <reified T: Enum<T>> Bundle.getEnum(key: String, default: T): T {
    // -1 marks both a missing key and a null stored by putEnum. Because the ordinal is stored,
    // reordering the enum's constants changes what previously saved bundles decode to.
    val ordinal = getInt(key, -1)
    return if (ordinal >= 0) enumValues<T>()[ordinal] else default
}

inline fun <reified T: Enum<T>> Bundle.putEnum(key: String, value: T?) {
    putInt(key, value?.ordinal ?: -1)
}

/**
 * runCatching turns exceptions such as the one thrown for opaque URIs into null.
 */
fun Uri.getRedirectTypeFromQueryParams(): String?  = kotlin.runCatching { getQueryParameter("redirectType") }.getOrNull()

inline val Any.logTag: String
    get() = this::class.java.simpleName

fun InputStream.stringify(): String? =
    try {
        // Sizes the buffer from available() and fills it with a single read call; any IOException
        // yields null instead of propagating.
        val byteCount = this.available()
        val byteArray = ByteArray(byteCount)
        this.read(byteArray, 0, byteCount)
        String(byteArray, Charsets.UTF_8)
    } catch (e: IOException) {
        null
    }

/**
 * Returns the receiver unchanged; appending it to a when makes that when an expression, so the
 * compiler demands every case.
 */
val <T> T.exhaustive: T
    get() = this
