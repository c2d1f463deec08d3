/*
 * Holds one review decoded from JSON by Gson. Its text, reviewer image, reviewer id and creation
 * time are nullable, and Parcelize lets it pass between Android components.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The JSON key userId fills reviewerId, so the Kotlin name differs from the wire name.
 */
@Parcelize
data class Review(
    @SerializedName("id")
    val id: String,
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("review")
    val review: String?,
    @SerializedName("userImageUrl")
    val userImageUrl: String?,
    @SerializedName("userId")
    val reviewerId: String?,
    @SerializedName("createdAt")
    val createdAt: Date?
): Parcelable
