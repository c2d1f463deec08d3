/*
 * Draws a horizontal progress bar whose filled view's width is animated toward a percentage of a
 * fixed track view's width. A percent label shows the target value. Set duration and interpolator
 * before calling animateProgress, since each call reads them when it builds its animator.
 */
package com.bralador.bralador.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Interpolator
import android.widget.LinearLayout
import com.bralador.bralador.databinding.ProgressAnimationViewLayoutBinding as ProgressAnimationBinding

class ProgressAnimationView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Two-argument form used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /**
     * Milliseconds.
     */
    var duration = 1000L

    private val binding = ProgressAnimationBinding.inflate(LayoutInflater.from(context), this, true)

    var interpolator: Interpolator? = null

    /**
     * The filled view's start margin is subtracted from the track width, so 100% ends at the
     * track's end. It is 0 when the params carry no margins.
     */
    private val startPoint: Int
        get() = when (val layoutParams = binding.viewPavDynamic.layoutParams) {
            is MarginLayoutParams -> {
                layoutParams.marginStart
            }
            else -> 0
        }

    /**
     * Grows (or shrinks) the filled part of the bar from its current width to [progress] percent of
     * the track, clamped to 0..100, over [duration], and shows the percentage.
     */
    fun animateProgress(progress: Int) {
        val target = progress.coerceIn(0, 100)
        binding.tvPavPercent.text = "$target%"
        // Example: a track width of 500 with startPoint 20 gives 480. Before layout the width is
        // 0, so the target is 0.
        val track = (binding.viewPavStatic.width - startPoint).coerceAtLeast(0)
        // Layout widths such as MATCH_PARENT (-1) or WRAP_CONTENT (-2) are clamped to 0, so the
        // animation starts from empty.
        val from = binding.viewPavDynamic.layoutParams.width.coerceAtLeast(0)
        // Integer math truncates: 480 * 33 / 100 = 158.
        ValueAnimator.ofInt(from, track * target / 100).also { animator ->
            animator.duration = duration
            // When this is null, ValueAnimator keeps its default interpolator.
            interpolator?.let { animator.interpolator = it }
            animator.addUpdateListener {
                val params = binding.viewPavDynamic.layoutParams
                params.width = it.animatedValue as Int
                // The params are reassigned so that the view requests a new layout on each frame.
                binding.viewPavDynamic.layoutParams = params
            }
        }.start()
    }
}
