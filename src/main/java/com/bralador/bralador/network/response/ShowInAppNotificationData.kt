/*
 * Wraps an optional in-app notification payload, so callers must handle a null notification.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowInAppNotificationData(
    @SerializedName("notification")
    val notification: InAppNotificationData?,
) : Parcelable
