/*
 * Wraps a list of Purchase entries under the JSON key purchases.
 */
package com.bralador.bralador.network.request

import com.google.gson.annotations.SerializedName

data class Purchases(
    @SerializedName("purchases") val purchases: List<Purchase>
)
