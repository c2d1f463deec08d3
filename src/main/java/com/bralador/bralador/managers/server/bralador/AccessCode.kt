/*
 * Holds the text of an access-code prompt. Each value is read from the JSON key matching its
 * property name, and the class can be passed between Android components as a Parcelable.
 */
package com.bralador.bralador.managers.server.bralador

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AccessCode(
    @SerializedName("title")
    val title: String,

    @SerializedName("body")
    val body: String,

    @SerializedName("hint")
    val hint: String,

    @SerializedName("actionTitle")
    val actionTitle: String,

    @SerializedName("dismissTitle")
    val dismissTitle: String
): Parcelable
