/*
 * A single-button acknowledgement dialog built on SimpleDialog. The body becomes the subtitle, the
 * negative button is hidden because it has no text, and touching outside cancels by default.
 */
package com.bralador.bralador.ui.views.dialogs

import android.content.Context

import com.bralador.bralador.ui.views.dialogs.generic.SimpleDialog

class ThankYouDialog(
    context: Context,
    title: String,
    body: String,
    positiveButtonText: String,
    positiveButtonAction: () -> Unit
) : SimpleDialog(
    context,
    positiveButtonText,
    title = title,
    subTitle = body,
    positiveButtonAction = positiveButtonAction,
    presencePositiveDrawableDefIcon = false,
)
