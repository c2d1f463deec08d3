/*
 * Declares the paywall view model contract. The view observes screen state, access, navigation,
 * purchase-button and text streams, and reports product selection, close, purchase, restore and
 * terms actions. A purchase reaches the view as ready-built BillingFlowParams inside BuyProduct.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import com.android.billingclient.api.BillingFlowParams
import com.bralador.bralador.billing.model.AugmentedProduct

interface PayWallViewModel {

    val viewState: LiveData<ViewState>
    val hasAccess: LiveData<Boolean>
    val navigationAction: LiveData<NavigationTarget>
    val purchaseButtonEnabled: LiveData<Boolean>
    val buttonText: LiveData<String>
    val termsText: LiveData<String>

    fun getTosURL(): String

    fun onProductSelected(product: AugmentedProduct)
    fun onCloseBtnClick()
    fun onContinuePurchaseClick()
    fun onRestorePurchasesClick()
    fun onAccessGranted()
    fun onTermsAndConditionsClick()

    sealed class ViewState {
        object Loading : ViewState()
        object HelpersLolading : ViewState()
        object HelpersData : ViewState()
        // selectedProductId defaults to null, so a Data built without it marks no product as
        // selected.
        data class Data(
            val title: String,
            val imageUrl: String?,
            val bullets: List<String>,
            val products: List<AugmentedProduct>,
            val selectedProductId: String? = null
        ) : ViewState()

        // Error wraps the Throwable itself, so the view can inspect the cause.
        data class Error(val error: Throwable) : ViewState()
    }

    sealed class NavigationTarget {
        data class BuyProduct(val purchaseParams: BillingFlowParams) : NavigationTarget()
        object Back : NavigationTarget()
        object TermsAndConditions : NavigationTarget()
        /**
         * The flag tells the view whether the paywall closes after a subscription.
         */
        data class DismissPayWall(val isPostSubscription: Boolean) : NavigationTarget()
    }
}
