/*
 * Binds one ice breaker's text to a row and sends a tap on the whole row to the given callback.
 */
package com.bralador.bralador.ui.adapters

import android.view.View
import android.widget.TextView
import com.bralador.bralador.R
import com.bralador.bralador.base.BaseViewHolder
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreaker

class IceBreakerViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val tvIb: TextView = itemView.findViewById(R.id.ib_text_view)

    /**
     * The listener is replaced on every bind, so a tap always reports the item currently shown.
     */
    fun bind(item: IceBreaker, listener: (IceBreaker) -> Unit) {
        with(itemView) {
            tvIb.text = item.text
            setOnClickListener { listener.invoke(item) }
        }
    }
}
