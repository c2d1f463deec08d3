/*
 * Renders a Lottie composition onto a draw scope's canvas. The bounds size is scaled by one factor
 * on both axes, centered in the draw area and written into the shared matrix. The drawable is then
 * configured, moved to a marker frame or the provided progress, sized to the bounds and drawn
 * through that matrix. When its render mode is ENABLED, drawing holds the drawable's semaphore,
 * and afterwards the invalidate runnable may be posted to the shared executor.
 */
package app.lottie

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect

class LottieDrawAction(
    private val bounds: Rect,
    private val matrix: Matrix,
    private val drawable: s9.w_2,
    private val scaleType: s9.g0_2,
    private val renderMode: s9.a_2,
    private val composition: s9.i_2,
    private val context: Context,
    private val progressProvider: () -> Number,
    private val visibilityState: b1.e1_2<*>,
) : (y1.d_2) -> Unit {

    override fun invoke(drawScope: y1.d_2) {
        val canvas: w1.q_2 = drawScope.h0().e()

        // Sizes are packed into a Long: width in the high 32 bits, height in the low 32 bits
        val boundsWidth = bounds.width().toFloat()
        val boundsHeight = bounds.height().toFloat()
        // Floats are packed by raw bits here, while drawSize packs the values from or.c_2.a as
        // whole numbers, so each Long is unpacked the way it was packed.
        val boundsSize = (boundsWidth.toRawBits().toLong() shl 32) or
            (boundsHeight.toRawBits().toLong() and 4294967295L)

        val drawWidth = or.c_2.a(v1.e_2.d(drawScope.d()))
        val drawSize = (drawWidth.toLong() shl 32) or
            (or.c_2.a(v1.e_2.b(drawScope.d())).toLong() and 4294967295L)

        // Uniform scale factor, packed as (scaleX, scaleY)
        val scale = m2.x_2.c(boundsSize, drawScope.d())
        // The same factor fills both halves, so scaleX and scaleY are always equal.
        val scaleFactor = (scale.toRawBits().toLong() shl 32) or
            (scale.toRawBits().toLong() and 4294967295L)
        val scaleX = Float.fromBits((scaleFactor shr 32).toInt())
        val scaleY = Float.fromBits((scaleFactor and 4294967295L).toInt())

        val scaledWidth = (scaleX * v1.e_2.d(boundsSize)).toInt()
        val scaledSize = (scaledWidth.toLong() shl 32) or
            ((scaleY * v1.e_2.b(boundsSize)).toInt().toLong() and 4294967295L)

        val enterLayoutDirection = drawScope.layoutDirection

        // Center the scaled content inside the draw area
        val xSpace = ((drawSize shr 32).toInt() - (scaledSize shr 32).toInt()) / 2.0f
        val ySpace = ((drawSize and 4294967295L).toInt() - (scaledSize and 4294967295L).toInt()) / 2.0f
        val horizontalBias = if (enterLayoutDirection == l3.m_2.Ltr) 0.0f else -1 * 0.0f
        // horizontalBias is 0 in both layout directions, so xOffset is round(xSpace); for a
        // 300x200 draw area and 200x100 scaled content both offsets are 50.
        val xOffset = Math.round((horizontalBias + 1f) * xSpace)
        val yOffset = Math.round((1f + 0.0f) * ySpace)

        // The matrix is a constructor field reused by every call, so it is reset first;
        // preTranslate then preScale makes points scale before they move by the offset.
        matrix.reset()
        matrix.preTranslate(xOffset.toFloat(), yOffset.toFloat())
        matrix.preScale(scaleX, scaleY)

        drawable.h(
            s9.x_2.MergePathsApi19,
            false
        )
        drawable.e = false
        drawable.I = scaleType
        drawable.e()
        drawable.Y = renderMode
        drawable.p(composition)
        if (drawable.w != null) {
            drawable.w = null
            drawable.invalidateSelf()
        }
        // Any non-null value in visibilityState skips all drawing after the drawable has been
        // configured.
        if (visibilityState.value != null) {
            oo.c_2.h()
            return
        }

        if (drawable.E) {
            drawable.E = false
            drawable.B?.q(false)
        }

        drawable.F = false
        drawable.G = true
        drawable.z = false

        if (true != drawable.A) {
            drawable.A = true
            drawable.B?.L = true
            drawable.invalidateSelf()
        }

        if (drawable.H) {
            drawable.H = false
            drawable.invalidateSelf()
        }

        // Takes the first name in s9.w_2.c0 that the composition resolves to a marker.
        var marker: z9.i_2? = null
        val markerNames = s9.w_2.c0
        val markerNameIterator = markerNames.iterator()
        while (markerNameIterator.hasNext()) {
            marker = drawable.a.d(markerNameIterator.next())
            if (marker != null) break
        }

        // The progress provider wins when drawable.b(context) is true or no marker matched;
        // otherwise the frame jumps to the marker's b.
        if (drawable.b(context) || (marker == null)) {
            drawable.w(progressProvider().toFloat())
        } else {
            val startFrame = marker.b.toFloat()
            drawable.w(startFrame)
        }

        drawable.setBounds(0, 0, bounds.width(), bounds.height())

        val nativeCanvas = w1.c_2.a(canvas)
        val invalidateRunnable = drawable.a0
        val executor = s9.w_2.d0
        val animator = drawable.b
        val semaphore = drawable.Z
        val compositionLayer = drawable.B
        val lottieComposition = drawable.a

        // Without a layer or composition nothing is drawn, though bounds and frame have already
        // been set.
        if (compositionLayer == null || lottieComposition == null) {
            return
        }

        var st = drawable.Y ?: s9.d_2.a
        val bl = st === s9.a_2.ENABLED
        try {
            if (bl) {
                semaphore.acquire()

                if (drawable.x()) {
                    drawable.w(animator.b())
                }
            }

            // Both branches draw the same way; only this one swallows any Throwable thrown while
            // drawing.
            if (drawable.e) {
                try {
                    // With J set the matrix is applied to the canvas around drawable.n; otherwise
                    // it is passed straight to the layer's g.
                    if (drawable.J) {
                        nativeCanvas.save()
                        nativeCanvas.concat(matrix)
                        drawable.n(nativeCanvas, compositionLayer)
                        nativeCanvas.restore()
                    } else {
                        compositionLayer.g(
                            nativeCanvas,
                            matrix,
                            drawable.C,
                            null
                        )
                    }
                } catch (e: Throwable) {
                    // Drawing errors are ignored here
                    val remoteDebugLogger = ga.c_2.a
                }
            } else {
                if (drawable.J) {
                    nativeCanvas.save()
                    nativeCanvas.concat(matrix)
                    drawable.n(nativeCanvas, compositionLayer)
                    nativeCanvas.restore()
                } else {
                    compositionLayer.g(
                        nativeCanvas,
                        matrix,
                        drawable.C,
                        null
                    )
                }
            }

            // Reached only after drawing returns normally or its error was swallowed, so an
            // interrupted wait leaves X as it was.
            drawable.X = false
        } catch (e: InterruptedException) {
            // Drawing is skipped when interrupted while waiting for the semaphore
        } finally {
            // Runs after both success and an interrupted wait; the invalidate runnable is posted
            // only when ENABLED and the layer's K no longer equals animator.b().
            if (bl) {
                semaphore.release()
                if (compositionLayer.K != animator.b()) {
                    executor.execute(invalidateRunnable)
                }
            }
        }
    }
}
