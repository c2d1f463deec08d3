package com.bralador.bralador.utils.click

import android.os.SystemClock
import android.view.View

/**
 * Click listener that passes a click on only when at least [interval] ms have gone by since the
 * last click it passed on, so a double tap does not run the action twice.
 */
class SafeClickListener(
    private val interval: Long = 1000L,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) {
            return
        }
        lastClickTime = now
        onSafeClick(v)
    }
}
