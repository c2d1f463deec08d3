/*
 * Styles a Material Snackbar by palette: it sets the background color and the color, weight and
 * size of the message and action text. It also widens the side margins by 8dp and sets the bottom
 * margin. The same Snackbar is returned, so the call can be chained before show().
 */
package com.bralador.bralador.utils

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.bralador.bralador.R
import com.bralador.bralador.core.utils.ScreenUtils

fun Snackbar.style(
    colorPallete: ColorPallete,
    bottomMarginPx: Int? = null
): Snackbar {
    this.view
        .setBackgroundColor(context.getColor(getMainNavBackgroundColorByPalette(colorPallete)))

    val messageTextView = this.view.findViewById<TextView>(R.id.snackbar_text)
    applyStyleByColorPalette(messageTextView, colorPallete)

    val actionTextView = this.view.findViewById<TextView>(R.id.snackbar_action)
    applyStyleByColorPalette(actionTextView, colorPallete)

    val params = this.view.layoutParams as ViewGroup.MarginLayoutParams
    // An explicit bottomMarginPx replaces the bottom margin outright; otherwise 8dp is added, e.g.
    // an existing 0 at density 2 becomes 16 px.
    val bottomPx = bottomMarginPx ?: (params.bottomMargin + ScreenUtils.dpToPx(8, context))

    // Margins are added to the current values, so styling the same Snackbar twice widens the gaps
    // again.
    params.setMargins(
        params.leftMargin + ScreenUtils.dpToPx(8, context),
        params.topMargin,
        params.rightMargin + ScreenUtils.dpToPx(8, context),
        bottomPx
    )

    // Reassigning the params makes the view request a new layout so the new margins take effect.
    this.view.layoutParams = params

    return this
}

private fun applyStyleByColorPalette(textView: TextView, colorPallete: ColorPallete) {
    when (colorPallete) {
        ColorPallete.PRIMARY -> {
            textView.setTextColor(textView.context.getColor(R.color.primary))
            textView.setTypeface(textView.typeface, Typeface.BOLD)
            // The textSize setter is in sp units.
            textView.textSize = 14f
        }

        ColorPallete.RED -> {
            textView.setTextColor(textView.context.getColor(R.color.error))
            textView.setTypeface(textView.typeface, Typeface.BOLD)
            textView.textSize = 14f
        }

        else -> {}
    }
}

/**
 * Returns a color resource id, which the caller resolves with context.getColor. As an expression
 * with no else branch, this when must cover every ColorPallete value.
 */
private fun getMainNavBackgroundColorByPalette(colorPallete: ColorPallete) = when (colorPallete) {
    ColorPallete.PRIMARY -> R.color.primary_light
    ColorPallete.RED -> R.color.fail_light_snack_bar
}
