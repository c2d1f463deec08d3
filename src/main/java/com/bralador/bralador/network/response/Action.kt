/*
 * Gson-parsed, Parcelable action made of a title and an optional deep link.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so a missing title becomes an empty string and a missing deeplink
 * null.
 */
@Parcelize
data class Action(
    @SerializedName("title") val title: String = "",
    @SerializedName("deeplink") val deepLink: String? = null
) : Parcelable
