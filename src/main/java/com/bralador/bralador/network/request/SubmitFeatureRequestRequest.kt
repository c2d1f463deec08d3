/*
 * Request body with request text and an images list that defaults to empty when callers omit it.
 */
package com.bralador.bralador.network.request

import com.google.gson.annotations.SerializedName

data class SubmitFeatureRequestRequest(
    @SerializedName("images") val images: List<String> = listOf(),
    @SerializedName("request") val request: String
)
