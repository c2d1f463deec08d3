/*
 * Pairs a heading title with a list of SessionThreads parsed from JSON; both fields are required.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotedThreads(
        @SerializedName("title") val title: String,
        @SerializedName("threads") val threads: List<SessionThreads>
) : Parcelable
