/*
 * Keeps the app's subscription state in step with Google Play Billing and the app's server.
 * initiate builds the BillingClient once, then either queries owned subscriptions or connects, and
 * suspends until an access value reaches hasAccessChannel. The purchase listener, restorePurchases
 * and a finished connection all feed processPurchases. processPurchases can first verify Play
 * purchases with the server, then fetches the user's membership and posts access, locks, paywall
 * texts and store-priced products to LiveData. Failures in coroutines launched with handler clear
 * the posted state and send false, which lets a waiting initiate return.
 */
package com.bralador.bralador.billing

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.bralador.bralador.billing.BillingRepo.PaywallUiData
import com.bralador.bralador.billing.model.AugmentedProduct
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.PaywallScreen
import com.bralador.bralador.network.ApiErrorHandler
import com.bralador.bralador.network.request.Purchases
import com.bralador.bralador.network.response.BillingErrors
import com.bralador.bralador.network.response.SystemLocks
import com.bralador.bralador.network.response.UserAppMembership
import com.bralador.bralador.network.response.BraladorServerProduct
import com.bralador.bralador.network.service.BillingService
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.utils.getLogTag

import java.text.NumberFormat
import java.util.Currency
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.pow

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

import retrofit2.HttpException

/**
 * Implements BillingRepo. Callers must run initiate before clear, startPurchaseFlow or
 * restorePurchases, because all three use the lateinit client.
 */
class BillingRepoImpl(
    private val configRepo: ConfigRepo,
    private val billingService: BillingService,
    private val appContext: Context,
    private val logger: Logger,
    private val preferencesUtils: SharedPrefsUtils,
    private val analyticsManager: AnalyticsManager
) : BillingRepo {
    /**
     * Assigned only inside initiate, and only the first time it runs. Any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playStoreBillingClient: BillingClient
    /**
     * Main-thread scope, so listener and retry work launched here starts on the main dispatcher.
     * Network and billing calls then move to IO themselves.
     */
    private val uiScope = MainScope()

    override val products = MutableLiveData<List<AugmentedProduct>>()
    override val hasAccess = MutableLiveData<Boolean>()
    override val systemLocks = MutableLiveData<SystemLocks>()
    override val paywallUiData = MutableLiveData<PaywallUiData>()
    override val billingError = MutableLiveData<BillingErrors>()
    /**
     * Carries access results from processPurchases and the failure paths to initiate. It is
     * unlimited, so trySend never fails for lack of room. A value nobody has received yet stays
     * buffered and is what the next receive gets.
     */
    private val hasAccessChannel = Channel<Boolean>(Channel.UNLIMITED)
    override val conversationListMessage = MutableLiveData<String>()

    /**
     * Runs for exceptions escaping coroutines launched with it. This covers Errors thrown by the
     * query helpers and failed server calls. It resets the posted state and sends false so a
     * suspended initiate wakes up. Only HttpException is passed on to ApiErrorHandler.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        products.value = null
        hasAccess.value = false
        paywallUiData.value = null
        hasAccessChannel.trySend(false)
        logger.e(getLogTag(), "Error catching in exception handler", exception)
        if (exception is HttpException) ApiErrorHandler().onApiFailure(exception)
    }

    /**
     * Turns the callback-based Play query into a suspending call for active subscriptions. A
     * non-OK response resumes with an Error, which propagates to the caller.
     */
    private suspend fun queryPurchases(): List<Purchase> = withContext(IO) {
        suspendCoroutine { continuation ->
            playStoreBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(purchases)
                } else {
                    continuation.resumeWithException(Error("SkuDetails query failed with response: ${billingResult.debugMessage}"))
                }
            }
        }
    }

    override suspend fun restorePurchases() {
        // Runs the same path as a fresh connection: query owned subscriptions, then sync them with
        // the server.
        processPurchases(queryPurchases())
    }

    override suspend fun initiate() {
        // The guard means the listener and client are built once per instance, however often
        // initiate is called.
        if (!::playStoreBillingClient.isInitialized) {
            playStoreBillingClient = BillingClient
                .newBuilder(appContext)
                .setListener { billingResult: BillingResult, list: List<Purchase>? ->
                    when (billingResult.responseCode) {
                        // On developer or generic errors, all purchase-related state is cleared
                        // and access is reported as false. The failure code and debug message go
                        // to analytics.
                        BillingClient.BillingResponseCode.DEVELOPER_ERROR, BillingClient.BillingResponseCode.ERROR -> {
                            products.value = null
                            paywallUiData.value = null
                            hasAccess.value = false
                            hasAccessChannel.trySend(false)
                            analyticsManager.sendAnalyticsEvent(
                                PaywallScreen.SubscriptionFailed(
                                    billingResult.responseCode.toString(),
                                    billingResult.debugMessage
                                )
                            )
                        }
                        // A completed purchase is synced first. Its success is reported
                        // afterwards, and only for purchases from the callback list.
                        BillingClient.BillingResponseCode.OK -> uiScope.launch(handler) {
                            processPurchases(list)
                            reportPurchasesSuccess(list)
                        }
                        // Already owned: the list from the callback is not used. Owned
                        // subscriptions are queried again and then processed.
                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> uiScope.launch(handler) {
                            processPurchases(queryPurchases())
                        }
                    }
                }
                .enablePendingPurchases()
                .build()
        }
        // A ready client can query at once. Otherwise the query happens in onBillingSetupFinished
        // after connecting.
        if (playStoreBillingClient.isReady) {
            uiScope.launch(handler) { processPurchases(queryPurchases()) }
        } else {
            connectToPlayBillingService()
        }
        // Suspends the caller until some path sends an access value. If setup finishes with an
        // error and nothing else sends, this keeps waiting.
        hasAccessChannel.receive()
    }

    // report ONCE on purchase success after each purchase
    private fun reportPurchasesSuccess(purchases: List<Purchase>?) {
        // A purchase is reported only if it is unacknowledged, passes isPurchasedInLast24Hours,
        // and has no stored reported flag. One analytics pair is sent for each product id it
        // holds.
        purchases?.forEach { purchase ->
            if (
                !purchase.isAcknowledged &&
                purchase.isPurchasedInLast24Hours() &&
                !isPurchaseSuccessReported(purchase)
            ) {
                purchase.products.forEach { productId ->
                    analyticsManager.sendAnalyticsEvent(PaywallScreen.SubscriptionSucceed(productId))
                    analyticsManager.sendAnalyticsEvent(PaywallScreen.SubscriptionSucceedAttr(productId))
                }
                // Stores the reported flag so later callbacks or restarts skip this purchase.
                preferencesUtils.purchaseSuccessReported(purchase)
            }
        }
    }

    private fun isPurchaseSuccessReported(purchase: Purchase): Boolean {
        return preferencesUtils.isPurchaseSuccessReported(purchase)
    }

    override fun clear() {
        // Ends the connection only when the client reports ready. It relies on initiate having set
        // the client.
        if (playStoreBillingClient.isReady) {
            playStoreBillingClient.endConnection()
        }
    }

    // validate with the server and update the stream
    private suspend fun processPurchases(myPurchases: List<Purchase>?) {
        withContext(IO) {
            // Verification is controlled by configuration. Any BillingErrors it returns, or null,
            // are posted before membership is fetched.
            if (configRepo.shouldValidatePurchase()) {
                billingError.postValue(verifyPurchases(myPurchases))
            }

            // The server membership, not the Play purchase list, decides hasAccess. It also
            // decides the locks and the products shown.
            val userAppMembership = getUserBillingInfo()
            analyticsManager.setHasAccess(userAppMembership.hasAccess)
            hasAccess.postValue(userAppMembership.hasAccess)
            // Sent after the LiveData post, so initiate returns with the same value the observers
            // receive.
            hasAccessChannel.trySend(userAppMembership.hasAccess)

            updateSystemLocks(userAppMembership.systemLocks)

            val products = userAppMembership.program?.displayOptions?.products
            // With no server products, products becomes null and Play is not queried.
            if (products.isNullOrEmpty()) {
                this@BillingRepoImpl.products.postValue(null)
            } else {
                // Play details are requested for exactly the ids the server lists, as
                // subscriptions.
                val productsIds: List<String> = products.map { it.playStoreProductId }
                val skusDetails = querySkuDetailsAsync(
                    BillingClient.ProductType.SUBS,
                    productsIds
                )
                this@BillingRepoImpl.products.postValue(
                    mergeServerProductsWithStoreProducts(
                        skusDetails,
                        products
                    )
                )
            }
            // Missing display options post null, so observers clear any earlier paywall.
            userAppMembership.program?.displayOptions?.let {
                paywallUiData.postValue(
                    PaywallUiData(it.title, it.imageUrl, it.bullets)
                )
            } ?: paywallUiData.postValue(null)

        }
    }

    private fun updateSystemLocks(systemLocks: SystemLocks?) {
        this.systemLocks.postValue(systemLocks)
        // Missing locks or message give an empty string, which
        // shouldShowConversationMembershipMessage treats as nothing to show.
        val text = systemLocks?.conversationListMessage?.text ?: ""
        conversationListMessage.postValue(text)
    }

    private suspend fun verifyPurchases(myPurchases: List<Purchase>?): BillingErrors? =
        withContext(IO) {
            // Each Play purchase becomes one request entry using only its first product id. A null
            // list still sends a request with an empty list.
            val purchaseList = (myPurchases?.map {
                com.bralador.bralador.network.request.Purchase(
                    it.purchaseToken,
                    it.packageName,
                    it.products[0]
                )
            }) ?: emptyList()
            val purchases = Purchases(
                purchaseList
            )
            // The server's billingError field is the result. It is null when the response has
            // none.
            return@withContext billingService.verifyTransactions(purchases)
                .billingError
        }

    private fun mergeServerProductsWithStoreProducts(
        skusDetails: MutableList<ProductDetails>,
        serverProducts: List<BraladorServerProduct>
    ): List<AugmentedProduct> {
        logger.d(
            getLogTag(),
            "mergeServerProductsWithStoreProducts called with serverProducts: $serverProducts and skusDetails: $skusDetails"
        )
        // Keeps the server's order and drops server products that Play did not return. For
        // example, server ids [a, b] with Play details only for b give one product, b.
        return serverProducts.mapNotNull { serverProduct ->
            skusDetails.firstOrNull { serverProduct.playStoreProductId == it.productId }
                ?.let { productDetails ->
                    AugmentedProduct(
                        id = productDetails.productId,
                        title = setPlaceHolder(serverProduct.title, productDetails),
                        subtitle = setPlaceHolder(serverProduct.body, productDetails),
                        offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken,
                        terms = serverProduct.terms,
                        comparatorPlaysotreProductId = serverProduct.comparatorPlaystoreProductId,
                        savePercentage = when (val comparatorProductEntityId =
                            serverProduct.comparatorPlaystoreProductId) {
                            // With no comparator id, the saving is 0.
                            null -> {
                                0
                            }
                            else -> {
                                // The comparator is looked up only among the details fetched in
                                // this same query. If it is absent, the saving is 0.
                                val comparator = skusDetails.firstOrNull {
                                    comparatorProductEntityId == it.productId
                                }
                                // The comparator's details go in as the monthly argument and this
                                // product as the yearly one.
                                calculateYearlyPercentageDiscount(
                                    comparator,
                                    productDetails
                                )
                            }
                        },
                        buttonText = serverProduct.buttonText,
                        productDetails = productDetails
                    )
                }
        }
    }

    /**
     * Reads only the first subscription offer. It takes the first pricing phase with a price above
     * zero, so a free introductory phase is skipped in favour of the paid one.
     */
    private fun getPricingPhase(productDetails: ProductDetails): ProductDetails.PricingPhase? {
        return productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList
            ?.firstOrNull {
                it.priceAmountMicros > 0L
            }
            .also { pricingPhase ->
                if (pricingPhase == null) {
                    logger.e(getLogTag(), "Error: Can't get price of a product id =${productDetails.productId} ")
                }
            }
    }

    /**
     * Fills four tokens in server text. For example, yearly 96,000,000 micros in USD turns
     * _yearly_price_per_month_placeholder_ into the formatted 8.00. _price_placeholder_ becomes
     * the phase's formatted price, or "0" when there is no paid phase.
     */
    private fun setPlaceHolder(text: String, productDetails: ProductDetails) =
        text.replace(
            price_placeholder, getPricingPhase(productDetails)?.formattedPrice ?: "0"
        )
            .replace(price_placeholder_divided_by_12, dividePriceBy12(productDetails))
            .replace(price_monthly_placeholder_divided_by_12, multiplePriceBy12(productDetails))
            .replace(price_quarterly_placeholder_divided_by_3, dividePriceBy3(productDetails))

    private fun calculateYearlyPercentageDiscount(
        monthlySkuDetails: ProductDetails?,
        yearlySkuDetails: ProductDetails
    ): Int {
        // A missing comparator, or either product lacking a paid phase, yields 0.
        if (monthlySkuDetails == null) return 0
        val monthlyPricingPhase = getPricingPhase(monthlySkuDetails)
        val yearlyPricingPhase = getPricingPhase(yearlySkuDetails)
        if (monthlyPricingPhase != null && yearlyPricingPhase != null) {
            val monthlyPrice =
                monthlyPricingPhase.priceAmountMicros.toFloat() / 1000000f
            val yearlyPriceInMonths =
                (yearlyPricingPhase.priceAmountMicros.toFloat() / 1000000f) / 12
            // Example: monthly 10.00 and yearly 96.00 give 8.00 per month and a ratio of 0.8. 100
            // - 80 then yields 20. toInt truncates, so 19.9 would give 19.
            val discount = (yearlyPriceInMonths) / (monthlyPrice)
            return (100f - (100f * discount)).toInt()
        }
        return 0
    }

    private fun getPriceAndCurrency(productDetails: ProductDetails): Pair<Long, NumberFormat?> {
        val pricingPhase = getPricingPhase(productDetails)
        // Without a paid phase the amount is 0. The price helpers then print zero values.
        val priceAmountMicros = pricingPhase?.priceAmountMicros ?: 0L
        return try {
            val priceCurrencyCode = pricingPhase?.priceCurrencyCode ?: ""
            // Currency.getInstance throws for an empty or unknown code. The catch then returns a
            // null format, and callers fall back to the plain Float string.
            val currency = Currency.getInstance(priceCurrencyCode)
            // The number style comes from the device's default locale, but the currency symbol
            // comes from the pricing phase.
            val format = NumberFormat.getCurrencyInstance().apply { this.currency = currency }
            Pair(priceAmountMicros, format)
        } catch (e: Exception) {
            logger.e(getLogTag(), "Error catching in getPriceAndCurrency", e)
            Pair(priceAmountMicros, null)
        }
    }

    private fun dividePriceBy12(productDetails: ProductDetails): String {
        val priceAndCurrency = getPriceAndCurrency(productDetails)
        // Micros are converted to units before dividing. For example, 96,000,000 micros gives 8.0,
        // shown as currency or as "8.0" when there is no format.
        return priceAndCurrency.second?.format(
            priceAndCurrency.first.toFloat() / 1000000f / 12
        ) ?: (priceAndCurrency.first.toFloat() / 1000000f / 12).toString()
    }

    private fun multiplePriceBy12(productDetails: ProductDetails): String {
        val priceAndCurrency = getPriceAndCurrency(productDetails)
        // Yearly total of a monthly price: 10,000,000 micros gives 120.0.
        return priceAndCurrency.second?.format(
            priceAndCurrency.first.toFloat() / 1000000f * 12
        ) ?: (priceAndCurrency.first.toFloat() / 1000000f * 12).toString()
    }

    private fun dividePriceBy3(productDetails: ProductDetails): String {
        val priceAndCurrency = getPriceAndCurrency(productDetails)
        // Monthly share of a quarterly price: 30,000,000 micros gives 10.0.
        return priceAndCurrency.second?.format(
            priceAndCurrency.first.toFloat() / 1000000f / 3
        ) ?: (priceAndCurrency.first.toFloat() / 1000000f / 3).toString()
    }

    private suspend fun getUserBillingInfo(): UserAppMembership {
        return withContext(IO) {
            // Errors from this server call, such as HttpException, are not caught here. They
            // travel up to the launching coroutine's handler.
            billingService.getUserAppMembership().userAppMembership
        }
    }

    private suspend fun querySkuDetailsAsync(
        productType: String,
        productIdsList: List<String>
    ): MutableList<ProductDetails> = withContext(IO) {
        // Wraps the Play details callback. A non-OK response resumes with an Error, so
        // processPurchases stops before posting products or paywall data.
        suspendCoroutine { continuation ->
            val products = productIdsList.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            }
            val params = QueryProductDetailsParams.newBuilder().also { builder ->
                builder.setProductList(products)
            }
            playStoreBillingClient.queryProductDetailsAsync(
                params.build()
            ) { billingResult, skusDetails ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    continuation.resumeWithException(Error("SkuDetails query failed with response: ${billingResult.debugMessage}"))
                } else {
                    continuation.resume(skusDetails)
                }
            }
        }
    }

    private fun connectToPlayBillingService() {
        logger.d(getLogTag(), "connectToPlayBillingService")
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(object : BillingClientStateListener {
                // The counter belongs to this listener object and starts at 1. Each call of
                // connectToPlayBillingService creates a new listener with a fresh counter.
                private val retryCounter = AtomicInteger(1)
                private val maxRetry = 5
                private val baseDelayMillis = 500

                override fun onBillingServiceDisconnected() {
                    logger.d(getLogTag(), "onBillingServiceDisconnected")
                    uiScope.launch {
                        // Attempts 1 to 4 retry, and attempt 5 and later do nothing. The delays
                        // are 2^attempt × 500 ms: 1000, 2000, 4000 and 8000 ms.
                        val retryAttempt = retryCounter.getAndIncrement()
                        if (retryAttempt < maxRetry) {
                            val delayMillis =
                                (2.0.pow(retryAttempt).toFloat() * baseDelayMillis).toLong()
                            delay(delayMillis)
                            connectToPlayBillingService()
                        }
                    }
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Only a successful setup leads to processPurchases. On error, nothing is sent
                    // to hasAccessChannel from here.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        logger.d(getLogTag(), "onBillingSetupFinished successfully")
                        uiScope.launch(handler) {
                            processPurchases(queryPurchases())
                        }
                    } else {
                        logger.e(
                            getLogTag(),
                            "onBillingSetupFinished with error, response code: ${billingResult.responseCode}"
                        )
                    }
                }
            })
        }
    }

    override fun startPurchaseFlow(activity: Activity, purchaseParams: BillingFlowParams) {
        // The result of launchBillingFlow is ignored. The outcome arrives through the purchases
        // listener set in initiate.
        playStoreBillingClient.launchBillingFlow(activity, purchaseParams)
    }

    override fun shouldShowConversationMembershipMessage(): Boolean {
        // The message is offered only when the server supplied text and the shown flag in
        // preferences is still unset.
        if (conversationListMessage.value.isNullOrEmpty()) return false
        return !preferencesUtils.conversationMembershipMessageShown
    }

    override fun markShowConversationMembershipMessage() {
        // Once set, the flag keeps shouldShowConversationMembershipMessage false for any later
        // text.
        preferencesUtils.conversationMembershipMessageShown = true
    }

    /**
     * Literal tokens searched for in server product titles and bodies. Each is replaced by the
     * matching price derived from Play pricing.
     */
    companion object {
        private const val price_monthly_placeholder_divided_by_12 =
            "_monthly_price_per_year_placeholder_"
        private const val price_placeholder = "_price_placeholder_"
        private const val price_placeholder_divided_by_12 = "_yearly_price_per_month_placeholder_"
        private const val price_quarterly_placeholder_divided_by_3 =
            "quarterly_price_per_month_placeholder_"
    }
}
