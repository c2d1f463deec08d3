package com.bralador.bralador.network.request

import com.google.gson.annotations.SerializedName

/** Body of the view/click reports of a dialog or announcement: its id. */
data class ClientInteractionRequest(
    @field:SerializedName("id") val id: String
)
