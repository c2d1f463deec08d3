/*
 * Pairs a title and subtitle with a thread id, decoded by Gson and passable between Android
 * components as a Parcelable.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionThreads(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("threadId")
    val threadId: String,
) : Parcelable
