/*
 * Request body with image and nickName JSON keys, each value wrapped in OptionalField rather than
 * a plain String.
 */
package com.bralador.bralador.network.request

import com.bralador.bralador.managers.diimpls.gsonconverter.OptionalField
import com.google.gson.annotations.SerializedName

data class MyBasicDetailsBody(
    @SerializedName("image") val image: OptionalField<String>,
    @SerializedName("nickName") val nickName: OptionalField<String>
)
