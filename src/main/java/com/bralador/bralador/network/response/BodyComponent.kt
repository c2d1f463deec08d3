/*
 * One typed piece of a message body: a MessageType paired with its string value.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import parcel2.MessageType

/**
 * With both defaults, a missing type becomes MessageType.NONE and a missing value becomes an empty
 * string.
 */
@Parcelize
data class BodyComponent(
    @SerializedName("type") val type: MessageType = MessageType.NONE,
    @SerializedName("value") val value: String = ""
) : Parcelable
