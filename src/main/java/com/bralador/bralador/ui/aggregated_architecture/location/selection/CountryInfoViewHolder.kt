/*
 * Binds one country row, showing either the plain country name or a flag derived from the country
 * code next to the name, through a formatted string resource.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.selection

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.utils.countryCodeToEmojiFlag

class CountryInfoViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.liTitle)
    private val context = itemView.context

    /**
     * Set on each bind; the adapter's click listener reads it at click time, so a click always
     * reports the country most recently bound to this row.
     */
    lateinit var countryInfo: CountryInfo

    fun bind(item: CountryInfo, showFlag: Boolean) {
        countryInfo = item
        setTitle(item, showFlag)
    }

    /**
     * The same TextView is used for both modes, so every bind overwrites whatever a recycled row
     * showed before.
     */
    private fun setTitle(item: CountryInfo, showFlag: Boolean) {
        if (showFlag) {
            title.text = context.getString(
                    R.string.country_info_select_item_placeholder_with_flag,
                    item.code.countryCodeToEmojiFlag(),
                    item.name
            )

        } else {
            title.text = item.name
        }
    }
}
