/*
 * Tooltip content with nullable title, body and duration; title and body default to null, while
 * duration must be passed, even if only as null.
 */
package com.bralador.bralador.managers.server.chat.models.rooms

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tooltip(
    @SerializedName("title")
    val title : String? = null,
    @SerializedName("body")
    val body : String? = null,
    @SerializedName("duration")
    val duration: Int?
) : Parcelable
