/*
 * Describes an announcement's action: a required title, plus an optional deep link and an optional
 * dialog.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both deeplink and actionableDialog are nullable, so callers must handle each one being absent.
 */
@Parcelize
data class AnnouncementAction(
    @SerializedName("title") val title: String,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("actionableDialog") val actionableDialog: GenericDialogResponse?
) : Parcelable
