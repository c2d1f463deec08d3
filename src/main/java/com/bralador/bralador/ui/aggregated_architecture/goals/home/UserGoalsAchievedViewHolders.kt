/*
 * Shows the single "goals achieved" summary row of the goals list. bind chooses the plural form of
 * the word for goals from the achieved count, puts the count and that word into a string template,
 * and writes the result to one TextView. The parcelable data class reports ACHIEVED_ITEM as its
 * type, which is how the adapter can tell this row apart.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.home

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import kotlinx.parcelize.Parcelize

class UserGoalsAchievedViewHolders(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val liugaTitle: TextView = itemView.findViewById(R.id.liugaTitle)

    private var data : UserGoalsAchievedUiData? = null

    fun bind(data: UserGoalsAchievedUiData) {
        this.data = data
        // The device locale's plural rules pick the form from the count, e.g. 1 gives the singular
        // and 3 the plural.
        val goals = itemView.context.resources.getQuantityString(
            R.plurals.goals_lower_case_plurals,
            data.achievedCounter
        )

        val stringTemplate = itemView.context.resources.getString(
            R.string.item_my_goals_achieved
        )

        // The template takes the count first and the word second.
        val textToShow = String.format(stringTemplate, data.achievedCounter, goals)

        liugaTitle.text = textToShow
    }

    @Parcelize
    data class UserGoalsAchievedUiData(
        val achievedCounter : Int
    ) : UserGoalsAdapterImpl.UserGoalsUi, Parcelable
    {
        override val type: UserGoalsAdapter.ItemType = UserGoalsAdapter.ItemType.ACHIEVED_ITEM
    }
}
