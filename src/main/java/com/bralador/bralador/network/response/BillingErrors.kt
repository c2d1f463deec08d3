package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/**
 * The server's reason for refusing a purchase verification: a title and a message to show the
 * user (the billing warning dialog takes the same pair).
 */
data class BillingErrors(
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?
)
