package com.bralador.bralador.utils.click

import android.os.SystemClock
import android.view.View

/**
 * Click listener that passes a click on only when [interval] ms have passed since the last one it
 * passed on, so a double tap does not start a job twice.
 */
class SafeClickListener(
    private val interval: Long = 1000L,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastTimeClicked != 0L && now - lastTimeClicked < interval) {
            return
        }
        lastTimeClicked = now
        onSafeCLick(v)
    }
}
