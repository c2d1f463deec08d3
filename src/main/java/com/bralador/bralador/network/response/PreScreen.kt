/*
 * Carries an optional title, body and privacy text from JSON; with no defaults, Kotlin callers
 * must supply all three.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreScreen(
        @SerializedName("title")
        val title: String?,
        @SerializedName("body")
        val body: String,
        @SerializedName("privacyText")
        val privacyText: String
) : Parcelable
