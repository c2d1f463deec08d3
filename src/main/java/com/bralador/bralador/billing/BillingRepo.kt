/*
 * Defines what the billing layer offers callers: LiveData streams for paywall content, products,
 * access, system locks, billing errors and a conversation-list message. It also has suspend calls
 * to initiate and restore purchases, and a call that launches the purchase flow from an Activity.
 */
package com.bralador.bralador.billing

import android.app.Activity
import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.bralador.bralador.billing.model.AugmentedProduct
import com.bralador.bralador.network.response.BillingErrors
import com.bralador.bralador.network.response.SystemLocks
import org.joda.time.DateTime

interface BillingRepo {
    val paywallUiData: LiveData<PaywallUiData>
    val products: LiveData<List<AugmentedProduct>?>
    val hasAccess: LiveData<Boolean>
    val systemLocks : LiveData<SystemLocks?>
    val billingError : LiveData<BillingErrors?>

    val conversationListMessage: LiveData<String>

    suspend fun initiate()

    fun startPurchaseFlow(
        activity: Activity, purchaseParams: BillingFlowParams
    )

    fun clear()
    suspend fun restorePurchases()
    fun shouldShowConversationMembershipMessage(): Boolean
    fun markShowConversationMembershipMessage()

    data class PaywallUiData(
            val title: String,
            val imageUrl: String?,
            val bullets: List<String>,
    )
}

/**
 * Compares purchaseTime in epoch milliseconds with now minus 24 hours, using strict isAfter; a
 * purchase 23 hours old gives true, and one exactly 24 hours old gives false.
 */
fun Purchase.isPurchasedInLast24Hours() = let {
    DateTime(purchaseTime).isAfter(DateTime.now().minusHours(24))
}
