package com.bralador.bralador.core.utils

import android.content.Context

/** The user's text size setting: 1.0 is the default, above it larger text. */
fun Context.getFontScale(): Float = resources.configuration.fontScale
