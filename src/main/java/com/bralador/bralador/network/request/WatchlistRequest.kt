package com.bralador.bralador.network.request

import com.google.gson.annotations.SerializedName

/** Body of the watch-list calls: the user added to or removed from the list. */
data class WatchlistRequest(
    @field:SerializedName("userId") val userId: String
)
