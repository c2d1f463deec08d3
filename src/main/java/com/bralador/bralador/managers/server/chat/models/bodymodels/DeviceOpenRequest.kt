/*
 * Request body of two nullable device identifiers; uid is written under a JSON key that differs
 * from its own name.
 */
package com.bralador.bralador.managers.server.chat.models.bodymodels

import com.google.gson.annotations.SerializedName

data class DeviceOpenRequest(
    @SerializedName("appsflyer_id")
    val uid: String?,
    @SerializedName("advertising_id")
    val advertisingId: String?,
)
