/*
 * Announcement content parsed from JSON: title and body text, an optional action, an analytics tag
 * and an optional section heading.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key context maps to analyticsContext and action maps to announcementAction, so renaming
 * either property leaves parsing intact.
 */
@Parcelize
data class AnnouncementData(
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("action") val announcementAction: AnnouncementAction?,
    @SerializedName("context") val analyticsContext: String,
    @SerializedName("sectionTitle") val sectionTitle: String?
) : Parcelable
