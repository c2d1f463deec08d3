/*
 * Holds whether a room can be viewed and written to.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

data class RoomLock(
    @SerializedName("canView") val canView: Boolean,
    @SerializedName("canWrite") val canWrite: Boolean
)
