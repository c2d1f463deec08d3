/*
 * Room context response that groups the optional introduction and reaction settings; introduction
 * also defaults to null when omitted in Kotlin.
 */
package com.bralador.bralador.managers.server.chat.models.rooms

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomContextResponse(
    @SerializedName("introduction")
    val introduction: Introduction? = null,
    @SerializedName("reactionsData")
    val reactionsData: ReactionsData?
) : Parcelable
