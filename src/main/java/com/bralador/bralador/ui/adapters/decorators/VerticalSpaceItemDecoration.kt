/*
 * Adds vertical space only above the first item and below the last one, each behind its own flag;
 * items in between get no offset.
 */
package com.bralador.bralador.ui.adapters.decorators

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

@Deprecated("Use VerticalSpaceItemDecorationFixed instead")
class VerticalSpaceItemDecoration(
    private val verticalSpaceHeight: Int,
    private val showSpaceStart: Boolean = false,
    private val showSpaceEnd: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        when {
            parent.getChildAdapterPosition(view) == 0 && showSpaceStart -> outRect.top =
                verticalSpaceHeight
            // With both flags on, a one-item list matches the first branch and gets only the top
            // space.
            parent.getChildAdapterPosition(view) == parent.adapter?.itemCount!! - 1 && showSpaceEnd -> outRect.bottom =
                verticalSpaceHeight
        }
    }
}
