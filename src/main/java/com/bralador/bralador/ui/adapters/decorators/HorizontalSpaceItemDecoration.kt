/*
 * Adds horizontal gaps around RecyclerView items by adapter position: the outer edges get the full
 * space and each side between neighbours gets half, so two adjacent halves add up to one full gap.
 */
package com.bralador.bralador.ui.adapters.decorators

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HorizontalSpaceItemDecoration(
    private val horizontalSpaceHeight: Int,
    private val showSpaceStart: Boolean = true,
    private val showSpaceEnd: Boolean = true,
    private val showSpaceMiddle: Boolean = true
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        when {
            pos == 0 -> {
                if (showSpaceStart) outRect.left = horizontalSpaceHeight
                if (showSpaceMiddle) outRect.right = horizontalSpaceHeight / 2
            }
            // Needs an attached adapter, since itemCount is read with !!; a one-item list takes
            // the first branch only, so its end space is never set.
            pos == parent.adapter?.itemCount!! - 1 -> {
                if (showSpaceEnd) outRect.right = horizontalSpaceHeight
                if (showSpaceMiddle) outRect.left = horizontalSpaceHeight / 2
            }
            else -> if (showSpaceMiddle) {
                outRect.left = horizontalSpaceHeight / 2
                outRect.right = horizontalSpaceHeight / 2
            }
        }
    }
}
