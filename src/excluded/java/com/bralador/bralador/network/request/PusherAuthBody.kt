package com.bralador.bralador.network.request

import gf.b_2

/**
 * Several channel names share one socket id in a single body.
 */
data class PusherAuthBody(
    @b_2("channelNames") val channelNames: List<String>,
    @b_2("socketId") val socketId: String,
): Any()
