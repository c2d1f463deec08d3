/*
 * Reserves an inline spot in text that draws nothing and reports zero width, while copying the
 * paint's font metrics into the line's metrics. getSize sets laidOut, and height can only be read
 * after that.
 */
package app.text.placeholder

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import errors.ErrorThrower
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {

    var laidOut = false

    var width: Int = 0

    var height: Int = 0
        get() {
            if (!laidOut) {
                // Reading height before getSize has run throws an IllegalStateException through
                // ErrorThrower.
                ErrorThrower.throwIllegalState("PlaceholderSpan is not laid out yet.")
            }
            return field
        }

    lateinit var fontMetrics: Paint.FontMetricsInt

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // do nothing
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        laidOut = true
        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // Metrics whose descent is not greater than ascent are rejected.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            ErrorThrower.throwIllegalArgument("Invalid fontMetrics: line height can not be negative.")
        }
        width = ceil(0.0f).toInt()
        height = ceil(0.0f).toInt()
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetrics.ascent
            fontMetricsInt.descent = fontMetrics.descent
            fontMetricsInt.leading = fontMetrics.leading
            // Ascent is raised to no more than -height. With height 0, a positive ascent becomes
            // 0, while -10 stays -10.
            if (fontMetricsInt.ascent > -this.height) {
                fontMetricsInt.ascent = -this.height
            }
            // Top and bottom are widened so the line covers the adjusted ascent and descent.
            fontMetricsInt.top = min(fontMetrics.top, fontMetricsInt.ascent)
            fontMetricsInt.bottom = max(fontMetrics.bottom, fontMetricsInt.descent)
        }
        if (!laidOut) {
            ErrorThrower.throwIllegalState("PlaceholderSpan is not laid out yet.")
        }
        return width
    }

}
