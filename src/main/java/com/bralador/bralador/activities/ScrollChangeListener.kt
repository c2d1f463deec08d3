/*
 * Callback that reports whether a scrolled view can still scroll vertically.
 */
package com.bralador.bralador.activities

interface ScrollChangeListener {
    fun onScrolled(canScrollVertically: Boolean)
}
