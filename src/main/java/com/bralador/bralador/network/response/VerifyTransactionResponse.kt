/*
 * Outcome of a transaction check; billingError is null when the JSON omits it.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

data class VerifyTransactionResponse(
    @SerializedName("billingError") val billingError: BillingErrors?
)
