/*
 * Maps the JSON strings STARTED and UPDATED to event kinds.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

enum class MentoredEventType {
    @SerializedName("STARTED")
    STARTED,
    @SerializedName("UPDATED")
    UPDATED,
}
