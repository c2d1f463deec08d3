/*
 * Holds a section heading row, setting its single TextView to the given text on every bind.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.selection

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R

class CountryTitleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.liTitle)

    fun bind(text: String) {

        title.text = text
    }
}
