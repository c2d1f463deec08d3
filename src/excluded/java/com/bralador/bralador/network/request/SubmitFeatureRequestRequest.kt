package com.bralador.bralador.network.request

import gf.b_2

/**
 * The images default to an empty list, so a text-only request needs only request.
 */
data class SubmitFeatureRequestRequest(
    @b_2("images") val images: List<String> = listOf(),
    @b_2("request") val request: String
)
