package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Support contacts shown on the profile screen; each one that is null is hidden.
 */
@Parcelize
data class TechSupport(
    @SerializedName("title") val title: String?,
    @SerializedName("faqUrl") val faqUrl: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("emailSubject") val emailSubject: String?
) : Parcelable
