package com.bralador.bralador.managers.server.feed

import gf.b_2

/**
 * roomId is nullable, so callers must handle a response without a room.
 */
data class SocialFeedInteractionResponse(
    @b_2("roomId")
    val roomId: String?,
)
