/*
 * Two server flags, canStart and canStop, that say whether starting and stopping the live session
 * is allowed.
 */
package com.bralador.bralador.managers.server.chat.models.rooms

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveSessionManagementLevel (
    @SerializedName("canStart")
    val canStart: Boolean,
    @SerializedName("canStop")
    val canStop: Boolean
) : Serializable
