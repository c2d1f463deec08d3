/*
 * Pairs completed and total counts from JSON; nothing here checks that completed stays within
 * total.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Progress(
        @SerializedName("completed") val completed: Int,
        @SerializedName("total") val total: Int
) : Parcelable
