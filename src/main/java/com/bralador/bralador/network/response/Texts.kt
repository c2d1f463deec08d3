/*
 * A Parcelable holder for the optional expired-access dialog text, with @Parcelize generating its
 * parcel code.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Texts(
    @SerializedName("expiredAccessDialog") val expiredAccessDialog: ExpiredAccessDialog?
) : Parcelable
