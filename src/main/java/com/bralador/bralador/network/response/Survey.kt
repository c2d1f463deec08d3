/*
 * Describes a survey and its questions as decoded by Gson and parceled via Parcelize.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so Survey() builds an empty, non-dismissible survey with no
 * questions.
 */
@Parcelize
data class Survey(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("completedMessage")
    val completedMessage: String? = null,
    @SerializedName("isDismissible")
    val isDismissible: Boolean = false,
    @SerializedName("questions")
    val questions: List<Question> = listOf(),
) : Parcelable
