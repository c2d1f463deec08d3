package com.bralador.bralador.core.utils

import android.content.Context

/**
 * The user's font size setting as a factor of the normal size (1.0 is normal, above it is larger).
 */
fun Context.getFontScale(): Float = resources.configuration.fontScale
