/*
 * Holds one purchasable product ready for display: its texts, savings percentage and optional
 * offer token, next to the Play Billing ProductDetails it came from.
 */
package com.bralador.bralador.billing.model

import com.android.billingclient.api.ProductDetails

data class AugmentedProduct(
        val id: String,
        val title: String,
        val subtitle: String,
        val terms: String,
        val comparatorPlaysotreProductId: String?,
        val savePercentage: Int,
        val buttonText: String,
        val offerToken: String?,
        val productDetails: ProductDetails
)
