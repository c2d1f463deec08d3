/*
 * Spaces items vertically by adapter position: the first item's top and the last item's bottom
 * take the full height when their flags allow, and every inner edge gets half, so neighbours sum
 * to one full gap.
 */
package com.bralador.bralador.ui.adapters.decorators

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceItemDecorationFixed(
    private val verticalSpaceHeight: Int,
    private val showSpaceStart: Boolean = false,
    private val showSpaceEnd: Boolean = false,
    private val showSpaceMiddle: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        when {
            pos == 0 -> {
                if (showSpaceStart) outRect.top = verticalSpaceHeight
                if (showSpaceMiddle) outRect.bottom = verticalSpaceHeight / 2
            }
            // Reads itemCount through !!, so an adapter must be attached; a single item matches
            // pos == 0 and gets no bottom end space.
            pos == parent.adapter?.itemCount!! - 1 -> {
                if (showSpaceEnd) outRect.bottom = verticalSpaceHeight
                if (showSpaceMiddle) outRect.top = verticalSpaceHeight / 2
            }
            else -> if (showSpaceMiddle) {
                outRect.top = verticalSpaceHeight / 2
                outRect.bottom = verticalSpaceHeight / 2
            }
        }
    }
}
