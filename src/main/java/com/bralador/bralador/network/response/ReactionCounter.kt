/*
 * Holds counts for three reaction kinds, parsed from JSON by Gson and passed between Android
 * components as a Parcelable.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReactionCounter(
        @SerializedName("BEEN_THERE") val BEEN_THERE: Int = 0,
        @SerializedName("HEART") val HEART: Int = 0,
        @SerializedName("LIGHT_BULB") val LIGHT_BULB: Int = 0,
) : Parcelable
