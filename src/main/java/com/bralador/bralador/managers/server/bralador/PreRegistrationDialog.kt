package com.bralador.bralador.managers.server.bralador

import android.os.Parcelable
import com.bralador.bralador.network.response.ImageData
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreRegistrationDialog(
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String,
    @SerializedName("imageData") val imageData: ImageData?
) : Parcelable
