/*
 * Pairs an optional landeNia screen with a survey, both read from JSON and parcelable.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * survey defaults to an empty Survey() when the constructor gets none.
 */
@Parcelize
data class DisplayData(
    @SerializedName("landeNia")
    val landeNia: LandeNia?,

    @SerializedName("survey")
    val survey: Survey = Survey()
) : Parcelable
