/*
 * One selectable answer, identified by id and shown through displayText, parsed by Gson and passed
 * as a Parcelable.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Answer(
    @SerializedName("displayText") val displayText: String = "",
    @SerializedName("id") val id: String
) : Parcelable
