package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Represents a numeric range.
 *
 * @property max The maximum value of the range.
 * @property min The minimum value of the range.
 */
@Parcelize
data class NumericRange(
    @SerializedName("max") val max: Int = 0,
    @SerializedName("min") val min: Int = 0
) : Parcelable
