package com.bralador.bralador.network.request

import gf.b_2

/**
 * roomId is nullable, so a click body can be built without a room.
 */
data class UrlClickRequest(
    @b_2("url") val url: String,
    @b_2("type") val type: UrlContextType,
    @b_2("roomId") val roomId: String?,
)
