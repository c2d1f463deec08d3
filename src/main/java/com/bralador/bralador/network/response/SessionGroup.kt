/*
 * Describes a scheduled group session decoded by Gson and parceled via Parcelize: its room,
 * mentor, start date, length in minutes, links and member count.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The raw public flag stays private and nullable so that a missing JSON value is resolved by the
 * isPublic getter; apart from it, only schedulerUrl is optional.
 */
@Parcelize
data class SessionGroup(
    @SerializedName("id")
    val id: String,
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("mentor")
    val mentor: Mentor,
    @SerializedName("description")
    val description: String,
    @SerializedName("date")
    val date: Date,
    @SerializedName("lengthInMinutes")
    val lengthInMinutes: Int,
    @SerializedName("url")
    val url: String,
    @SerializedName("schedulerUrl")
    val schedulerUrl: String?,
    @SerializedName("membersCount")
    val membersCount: Int,
    @SerializedName("isPublic")
    private val _isPublic: Boolean?,
) : Parcelable {
    // A group without an explicit flag counts as public
    val isPublic get() = _isPublic ?: true
}
