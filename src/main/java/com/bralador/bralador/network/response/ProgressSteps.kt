/*
 * Groups Step items with their Progress count and an optional Action and footer, parsed from JSON
 * and parcelable together.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgressSteps(
        @SerializedName("steps") val steps: List<Step>,
        @SerializedName("progress") val progress: Progress,
        @SerializedName("action") val action: Action?,
        @SerializedName("footer") val footer: String?
) : Parcelable
