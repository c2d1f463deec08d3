/*
 * Request body with one required, non-null String written as source.
 */
package com.bralador.bralador.network.request

import com.google.gson.annotations.SerializedName

data class MyLoyaltyEnrollBody(@SerializedName("source") val source: String)
