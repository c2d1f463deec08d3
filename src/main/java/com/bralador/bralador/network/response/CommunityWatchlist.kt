/*
 * Carries a community's watched phrases together with a prompt.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key list fills phrases. Prompt must itself be Parcelable for Parcelize to compile.
 */
@Parcelize
data class CommunityWatchlist(
    @SerializedName("list")
    val phrases: List<String>,
    @SerializedName("prompt")
    val prompt: Prompt,
) : Parcelable
