/*
 * Holds one college row of a RecyclerView: the title view is looked up once per holder, and each
 * bind overwrites it with the college's name, replacing what a recycled row showed.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.college

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.managers.server.users.models.CollegeInfo

class CollegeInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.title)

    fun bind(item: CollegeInfo) {
        setTitle(item)
    }

    private fun setTitle(item: CollegeInfo) {
        title.text = item.name
    }
}
