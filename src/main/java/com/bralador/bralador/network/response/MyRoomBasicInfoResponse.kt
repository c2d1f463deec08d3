package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/**
 * Basic info on the user's rooms.
 *
 * @property group list of group channels
 * @property personal list of personal channels
 */
data class MyRoomBasicInfoResponse(
    @SerializedName("GROUP")
    val group: List<ChannelBasicInfo>,

    @SerializedName("PERSONAL")
    val personal: List<ChannelBasicInfo>
)
