/*
 * Drives a subscription paywall screen. On creation it loads paywall content and the product list
 * from the billing repository and exposes them as LiveData view state. It records which product
 * the user picks and turns user actions into one-shot navigation events, including a BuyProduct
 * event that carries billing flow parameters built from the selected product and its offer token.
 * A coroutine timer retries billing initiation and reports a timeout error if data has not arrived
 * within eight seconds. The first data emission cancels that timer. onProductSelected must run
 * before onContinuePurchaseClick, or that click shows an error state.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.bralador.bralador.billing.BillingRepo
import com.bralador.bralador.billing.model.AugmentedProduct
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.PaywallScreen
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.filter
import com.bralador.bralador.utils.filterNull
import com.bralador.bralador.utils.zipLiveData

import java.io.IOException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayWallViewModelImpl(
    private val logger: Logger,
    private val billingRepo: BillingRepo,
    private val analyticsManager: AnalyticsManager,
    private val configRepo: ConfigRepo,
) : BaseViewModel(),
    PayWallViewModel {

    private val logTag: String = this::class.java.simpleName
    /**
     * Set only by onProductSelected. While it is null, onContinuePurchaseClick emits an Error
     * state instead of a purchase navigation.
     */
    private var selectedProduct: AugmentedProduct? = null


    override val navigationAction = SingleLiveEvent<PayWallViewModel.NavigationTarget>()
    override val viewState = MediatorLiveData<PayWallViewModel.ViewState>()
    override val purchaseButtonEnabled = MutableLiveData<Boolean>(false)
    override val termsText = MutableLiveData<String>()
    override val hasAccess = billingRepo.hasAccess.filterNull()

    override val buttonText = MutableLiveData<String>()

    init {
        getData()
    }

    override fun onAccessGranted() {
        navigationAction.value = PayWallViewModel.NavigationTarget.DismissPayWall(true)
    }

    override fun onTermsAndConditionsClick() {
        navigationAction.value = PayWallViewModel.NavigationTarget.TermsAndConditions
    }

    override fun onRestorePurchasesClick() {
        // Handles any exception thrown by restorePurchases by replacing Loading with Error. When
        // that happens, the analytics event after the call is never sent.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            viewState.value = PayWallViewModel.ViewState.Error(exception)
            logger.e(logTag, "Failed to RestorePurchasesClick", exception)
        }
        viewModelScope.launch(exceptionHandler) {
            viewState.value = PayWallViewModel.ViewState.Loading
            billingRepo.restorePurchases()
            analyticsManager.sendAnalyticsEvent(PaywallScreen.RestoreRequested)
        }
    }

    override fun onContinuePurchaseClick() {
        selectedProduct?.let {
            // The list always holds exactly one entry, and that entry is null when the product has
            // no offer token.
            val productDetailsParams = listOf(
                it.offerToken?.let { offerToken ->
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(it.productDetails)
                        .setOfferToken(offerToken)
                        .build()
                }
            )
            val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParams)
                .build()
            navigationAction.value = PayWallViewModel.NavigationTarget.BuyProduct(params)

            analyticsManager.sendAnalyticsEvent(
                PaywallScreen.PaymentRequested(
                    getPricingPhaseByToken(it.productDetails, it.offerToken)?.formattedPrice ?: "-1",
                    it.id,
                )
            )
        } ?: run {
            val error = IOException("Something went wrong, please try again later…")
            viewState.value = PayWallViewModel.ViewState.Error(error)
        }
    }

    /**
     * Finds the subscription offer whose token matches and returns its first phase with a positive
     * price, so zero-price phases are skipped. For example, phases priced [0, 4990000] micros
     * yield the second one. Returns null for a null token, no matching offer or no paid phase.
     */
    private fun getPricingPhaseByToken(
        productDetails: ProductDetails,
        token: String?
    ): ProductDetails.PricingPhase? =
        token?.let { offerToken ->
            productDetails.subscriptionOfferDetails?.find {
                it.offerToken == offerToken
            }?.pricingPhases?.pricingPhaseList?.find { it.priceAmountMicros > 0 }
        }


    override fun onProductSelected(product: AugmentedProduct) {
        selectedProduct = product
        purchaseButtonEnabled.value = true
        termsText.value = product.terms
        buttonText.value = product.buttonText
        analyticsManager.sendAnalyticsEvent(PaywallScreen.ProductSelected(product.id))
    }

    override fun onCloseBtnClick() {
        navigationAction.value = PayWallViewModel.NavigationTarget.Back
    }

    override fun getTosURL(): String {
        // The !! throws a NullPointerException if the config LiveData holds no URL yet.
        return configRepo.tosUrl.value!!
    }

    private fun getData() {
        viewState.value = PayWallViewModel.ViewState.Loading

        // Pairs the paywall UI data with the product list. The filter stops null or empty product
        // lists from reaching the pair.
        val paywallLiveData = billingRepo.paywallUiData.zipLiveData(
            billingRepo.products.filter { !it.isNullOrEmpty() }
        )

        val timeOutJob = viewModelScope.launch {
            // 8 seconds × 1000 = 8000 ms.
            delay((TIMEOUT_SECONDS * 1000).toLong())
            if (paywallLiveData.value != null) return@launch

            // Runs only when no data has arrived after the delay. The Error is posted only if data
            // is still missing once initiate returns.
            billingRepo.initiate()
            if (paywallLiveData.value == null) {
                viewState.value = PayWallViewModel.ViewState.Error(TimeoutException())
            }
        }

        // Each emission rebuilds the Data state. The preselected product is the first one whose
        // paid phase bills every "P1Y", or none if no product matches.
        viewState.addSource(paywallLiveData) { data ->
            viewState.value = PayWallViewModel.ViewState.Data(
                title = data.first?.title ?: "",
                imageUrl = data.first?.imageUrl,
                bullets = data.first?.bullets.orEmpty(),
                products = data.second.orEmpty(),
                selectedProductId = data.second?.find {
                    getPricingPhaseByToken(
                        it.productDetails, it.offerToken
                    )?.billingPeriod == ANNUAL
                }?.id,
            )
            // Cancelling on the first data stops the timer from later replacing the Data state
            // with a timeout Error.
            if (timeOutJob.isActive) {
                timeOutJob.cancel()
            }
        }
    }

    companion object {
        private const val TIMEOUT_SECONDS = 8
        /**
         * An ISO 8601 one-year duration, the format compared against PricingPhase.billingPeriod.
         */
        private const val ANNUAL = "P1Y"
    }
}
