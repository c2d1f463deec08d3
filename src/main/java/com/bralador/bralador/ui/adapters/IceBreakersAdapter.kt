/*
 * Lists the ice breakers of one room, fixed when the adapter is built. A tap is passed to the
 * click listener together with the room's isTriggeringUser flag.
 */
package com.bralador.bralador.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bralador.bralador.R
import com.bralador.bralador.base.BaseRecyclerViewAdapter
import com.bralador.bralador.base.BaseViewHolder
import com.bralador.bralador.events.OnIceBreakerClickedListener
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreakersByRoomId

/**
 * There is no update method, so showing different ice breakers means building a new adapter.
 */
class IceBreakersAdapter(
    val iceBreakersByRoomId: IceBreakersByRoomId,
    val listener: OnIceBreakerClickedListener
) : BaseRecyclerViewAdapter<BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return IceBreakerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.list_item_ice_breaker,
                    parent,
                    false
                )
        )
    }

    override fun getItemCount() = iceBreakersByRoomId.iceBreakers.size

    /**
     * The cast depends on onCreateViewHolder only ever creating IceBreakerViewHolder. The lambda
     * adds the room-level flag, which the view holder does not know about.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as IceBreakerViewHolder).bind(iceBreakersByRoomId.iceBreakers[position]) { iceBreaker ->
            listener.onIceBreakerClicked(iceBreaker, iceBreakersByRoomId.isTriggeringUser)
        }
    }
}
