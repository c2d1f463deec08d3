/*
 * One purchase for Gson, with the token field serialized under key purchaseToken.
 */
package com.bralador.bralador.network.request

import com.google.gson.annotations.SerializedName

data class Purchase(
    @SerializedName("purchaseToken") val token :String,
    @SerializedName("packageName") val packageName : String,
    @SerializedName("skuId") val skuId: String
)
