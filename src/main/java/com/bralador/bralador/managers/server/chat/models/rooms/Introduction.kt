/*
 * Parcelable introduction data for a room: an optional tooltip, prefilled chat text input and
 * message context string, all nullable so absent JSON values arrive as null.
 */
package com.bralador.bralador.managers.server.chat.models.rooms

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import kotlinx.parcelize.Parcelize

@Parcelize
data class Introduction(
    @SerializedName("tooltip")
    val tooltip : Tooltip?,
    @SerializedName("chatTextInput")
    val chatTextInput : PrePopulatedData?,
    @SerializedName("messageContext")
    val messageContext : String?
) : Parcelable
