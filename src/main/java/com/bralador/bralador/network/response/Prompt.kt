/*
 * Holds text for a two-choice prompt: title, message, and labels for the approve and dismiss
 * options, all required strings from JSON.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Prompt(
        @SerializedName("title") val title: String,
        @SerializedName("message") val message: String,
        @SerializedName("approveTitle") val approveTitle: String,
        @SerializedName("dismissTitle") val dismissTitle: String
) : Parcelable
