/*
 * Pairs a step title with its StepStatus, decoded by Gson and passable as a Parcelable.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import parcel2.StepStatus

@Parcelize
data class Step(
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: StepStatus
) : Parcelable
