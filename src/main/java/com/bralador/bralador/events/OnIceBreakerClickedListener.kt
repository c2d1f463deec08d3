/*
 * Callback that receives a clicked IceBreaker plus a flag for the triggering user.
 */
package com.bralador.bralador.events

import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreaker

interface OnIceBreakerClickedListener {
    fun onIceBreakerClicked(icebreaker: IceBreaker, isTriggeringUser: Boolean)
}
