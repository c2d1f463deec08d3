/*
 * Defines the paywall screen's analytics events, most named by appending the private screen name,
 * so TermsPressed becomes btn_terms_scr_paywall. Each event starts from a fresh map holding
 * screen=paywall and adds its own product, price or error entries. Every event goes to all
 * providers except SubscriptionSucceedAttr.
 */
package com.bralador.bralador.managers.analytics.base.v2.events

import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType

sealed class PaywallScreen(
    name: String,
    parameters: Map<String, String> = baseParameters(),
    providers: List<String> = AnalyticsEventType.allProviders
) : AnalyticsEventTypeGeneral(name, parameters, providers) {

    companion object {
        private const val screenName = "paywall"

        private fun baseParameters(): MutableMap<String, String> {
            return mutableMapOf("screen" to screenName)
        }
    }

    /**
     * These four objects pass only a name, so they carry just the screen entry.
     */
    object TermsPressed : PaywallScreen("btn_terms_scr_$screenName")
    object RestoreRequested : PaywallScreen("btn_restore_scr_$screenName")
    object Dismissed : PaywallScreen("btn_close_scr_$screenName")
    object PaywallScreenViewed : PaywallScreen("scr_$screenName")

    data class ProductSelected(val productId: String) : PaywallScreen(
        name = "btn_product_scr_$screenName",
        parameters = baseParameters().apply {
            put("product_id", productId)
        }
    )

    data class PaymentRequested(val price: String, val productId: String) : PaywallScreen(
        name = "btn_subscribe_scr_$screenName",
        parameters = baseParameters().apply {
            put("price", price)
            put("product_id", productId)
        }
    )

    data class SubscriptionSucceed(val productId: String) : PaywallScreen(
        name = "subscription_success_scr_$screenName",
        parameters = baseParameters().apply { put("product_id", productId) }
    )

    /**
     * This name has no screen suffix, and providers is limited to providerAppsFlyer. Here also()
     * fills the same fresh map that apply() would.
     */
    data class SubscriptionSucceedAttr(val productId: String) : PaywallScreen(
        name = "attr_subscribe_success",
        providers = AnalyticsEventType.providerAppsFlyer,
        parameters = baseParameters().also { it["product_id"] = productId }
    )

    /**
     * Because errorMessage is optional but its key is put either way, the map always holds three
     * entries.
     */
    data class SubscriptionFailed(val errorCode: String, val errorMessage: String = "") : PaywallScreen(
        name = "subscription_failure_scr_$screenName",
        parameters = baseParameters().apply {
            put("errorCode", errorCode)
            put("errorMessage", errorMessage)
        }
    )
}
