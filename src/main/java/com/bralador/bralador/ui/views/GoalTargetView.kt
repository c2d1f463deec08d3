/*
 * Shows a goal's target as a text chip. It is grey with the plain target label when outOf is at
 * most 1, purple with primary-colored text when value equals outOf, and grey with the out-of label
 * filled from value and outOf otherwise.
 */
package com.bralador.bralador.ui.views

import android.content.Context
import android.util.AttributeSet

import com.bralador.bralador.R

import androidx.appcompat.widget.AppCompatTextView

class GoalTargetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setTargetData(target: InputData) {
        // An outOf of 1 or less always takes this branch, even when value equals it; for example,
        // value 1 with outOf 1 shows grey, not purple.
        val textColor = if (target.outOf <= 1) {
            text = context.getString(R.string.target)
            background = context.getDrawable(R.drawable.background_list_item_goal_target_grey)
            context.getColor(R.color.on_background_2)
        } else if (target.value == target.outOf) {
            text = context.getString(R.string.goals_title_target_out_of, target.value, target.outOf)
            background = context.getDrawable(R.drawable.background_list_item_goal_target_purple)
            context.getColor(R.color.primary)
        } else {
            background = context.getDrawable(R.drawable.background_list_item_goal_target_grey)
            // A partial target at zero keeps the plain label, so 0 of 5 reads as the label while 2
            // of 5 shows both counts.
            if (target.value == 0) {
                text = context.getString(R.string.target)
            } else {
                text = context.getString(R.string.goals_title_target_out_of, target.value, target.outOf)
            }
            context.getColor(R.color.on_background_2)
        }
        setTextColor(textColor)
    }
}
