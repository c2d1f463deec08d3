/*
 * Describes one goal from the server as parsed by Gson, and is Parcelable so it can be passed
 * between Android components.
 */
package com.bralador.bralador.managers.server.user_journey.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * userImages is a non-null list of strings.
 */
@Parcelize
data class Goal(
    @SerializedName("achievedCount")
    val achievedCount: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("userImages")
    val userImages: List<String>,
) : Parcelable
