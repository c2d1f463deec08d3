/*
 * Shows a full-screen paywall where the user picks a subscription product, buys it, restores
 * purchases, opens the terms, or closes the screen. The activity renders LiveData from the view
 * model: view state, button text and enabled flag, terms text, access, and navigation events. It
 * turns taps back into view model calls. Navigation events are carried out here: purchases go
 * through the billing repository with this activity as host, and dismissal finishes the activity,
 * opening suggested connections first after a subscription. Product and bullet adapters are taken
 * from the activity's Koin scope with runtime parameters each time data arrives.
 */
@file:OptIn(KoinInternalApi::class) // getKoinScope, as the activity's scope for its adapters

package com.bralador.bralador.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bralador.bralador.R
import app.theme2.BaseActivity
import com.bralador.bralador.billing.BillingRepo
import com.bralador.bralador.billing.model.AugmentedProduct
import com.bralador.bralador.databinding.ActivityPayWallFullBinding
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsAttributionEventType
import com.bralador.bralador.managers.analytics.base.v2.events.PaywallScreen
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.bralador.ui.adapters.SubscriptionsAdapter
import com.bralador.bralador.ui.adapters.SubscriptionsBulletsAdapter
import com.bralador.bralador.ui.adapters.decorators.VerticalSpaceItemDecorationFixed
import com.bralador.bralador.utils.getExhaustive
import com.bralador.bralador.viewModels.PayWallViewModel
import com.bralador.bralador.viewModels.PayWallViewModelImpl
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PayWallActivity : BaseActivity() {

    companion object {
        const val TAG = "PayWallFullScreenFragment"

        /**
         * The intent carries no extras, so everything shown comes from the view model.
         */
        fun getIntent(context: Context) =
            Intent(context, PayWallActivity::class.java)
    }

    private val viewModel: PayWallViewModel by viewModel<PayWallViewModelImpl>()
    private val billingRepo: BillingRepo by inject()
    private val router: Router by inject()
    private val analyticsManager: AnalyticsManager by inject()
    private val imageManager: ImageManager by inject()

    private lateinit var binding: ActivityPayWallFullBinding
    private lateinit var subscriptionsAdapter: SubscriptionsAdapter
    private lateinit var bulletAdapter: SubscriptionsBulletsAdapter
    /**
     * Kept as one lambda so every rebuilt products adapter reports taps the same way; the adapter
     * only reports the choice, and the view model receives it.
     */
    private val selectedListener = { product: AugmentedProduct ->
        viewModel.onProductSelected(product)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draw behind a transparent status bar
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Together with the layout-fullscreen flag, the content extends under a see-through status
        // bar instead of below a coloured one.
        window?.statusBarColor = Color.TRANSPARENT

        binding = ActivityPayWallFullBinding.inflate(layoutInflater)

        // Binding must be inflated and set before initViews and initObservers, since both touch
        // its views and observers may deliver a current value as soon as the activity starts.
        setContentView(binding.root)
        initViews()
        initObservers()

        // Runs on every onCreate, so a recreated activity sends these view events again.
        analyticsManager.sendAttributionEvent(AnalyticsAttributionEventType.AttributionEvents.AttrOnPaywallViewed)
        analyticsManager.sendAnalyticsEvent(PaywallScreen.PaywallScreenViewed)
    }

    private fun initViews() {
        binding.pwPurchaseBtn.setOnClickListener { viewModel.onContinuePurchaseClick() }

        binding.btnClose.setOnClickListener { viewModel.onCloseBtnClick() }
        binding.pwRestorePurchaseBtn.setOnClickListener { viewModel.onRestorePurchasesClick() }
        binding.pwTermsAndConditionsBtn.setOnClickListener { viewModel.onTermsAndConditionsClick() }
    }

    private fun initObservers() {
        // Visibility is updated for every state first; content is bound only for Data, and other
        // states leave the last bound content in place.
        viewModel.viewState.observe(this) { vs ->
            setMainViewStateVisibility(vs)
            when (vs) {
                is PayWallViewModel.ViewState.Data -> {

                    binding.pwTitle.text = vs.title
                    // A null URL skips loading and leaves whatever the image view already shows.
                    vs.imageUrl?.let { imageManager.displayImage(it, binding.pwMainImage) }
                    // A fresh adapter is built on each Data emission, so the pre-selection comes
                    // from selectedProductId in that state, not from the old adapter.
                    initProductsList(vs.products, vs.selectedProductId)
                    initBulletList(vs.bullets)
                }
                else -> {
                }
            }
        }
        viewModel.navigationAction.observe(this) { event ->
            when (event) {
                is PayWallViewModel.NavigationTarget.BuyProduct -> {
                    billingRepo.startPurchaseFlow(this, event.purchaseParams)
                }
                is PayWallViewModel.NavigationTarget.Back -> {
                    analyticsManager.sendAnalyticsEvent(PaywallScreen.Dismissed)
                    finish()
                }
                is PayWallViewModel.NavigationTarget.TermsAndConditions -> {
                    // The terms URL is read from the view model at the moment of the event, not
                    // cached in the activity.
                    router.loadExternalURL(viewModel.getTosURL(), false, null, this)
                    analyticsManager.sendAnalyticsEvent(PaywallScreen.TermsPressed)
                }
                is PayWallViewModel.NavigationTarget.DismissPayWall -> {
                    // After a subscription, the user is sent to post-subscription suggestions
                    // without a Dismissed event. Otherwise Dismissed is logged; both paths then
                    // finish.
                    if (event.isPostSubscription) {
                        startActivity(
                            SuggestedConnectionsFullScreenActivity.getIntent(
                                this,
                                SuggestionsServerModel.Type.POST_SUBSCRIPTION
                            )
                        )
                    } else {
                        analyticsManager.sendAnalyticsEvent(PaywallScreen.Dismissed)
                    }
                    finish()
                }
            }.getExhaustive
        }
        // Only a true value acts; false is ignored, so losing access does not close or change the
        // screen.
        viewModel.hasAccess.observe(this) { hasAccess ->
            if (hasAccess) {
                viewModel.onAccessGranted()
            }
        }

        // A null or empty text falls back to the default continue label.
        viewModel.buttonText.observe(this) { buttonText ->
            binding.pwPurchaseBtn.text =
                if (buttonText.isNullOrEmpty()) getString(R.string.continueButtonText) else buttonText
        }
        viewModel.purchaseButtonEnabled.observe(this) { isEnabled ->
            binding.pwPurchaseBtn.isEnabled = isEnabled
        }

        viewModel.termsText.observe(this) { termsText ->
            binding.pwTermsTextView.text = termsText
        }
    }

    private fun initProductsList(products: List<AugmentedProduct>, preSelectedId: String? = null) {
        // parametersOf is positional, so products, listener and pre-selected id must stay in the
        // order the scoped adapter definition expects.
        subscriptionsAdapter = getKoinScope().get {
            parametersOf(
                products,
                selectedListener,
                preSelectedId
            )
        }
        binding.pwProductsList.apply {
            adapter = subscriptionsAdapter
        }
    }

    private fun initBulletList(bullets: List<String>) {
        bulletAdapter = getKoinScope().get {
            parametersOf(
                bullets
            )
        }
        binding.pwBulletsList.apply {
            adapter = bulletAdapter
        }
        // initBulletList runs on every Data state, so the decoration is added only when none
        // exists. Without the check, a second Data emission would stack a second spacer and double
        // the gap between bullets.
        if (binding.pwBulletsList.itemDecorationCount == 0) binding.pwBulletsList.addItemDecoration(
            VerticalSpaceItemDecorationFixed(
                binding.pwBulletsList.resources.getDimension(R.dimen.default_margin).toInt(),
                false, false
            )
        )
    }

    /**
     * Loading, Data and Error set all three views. The helper states touch only the progress bar,
     * leaving the main group and error text as they were.
     */
    private fun setMainViewStateVisibility(
        viewState: PayWallViewModel.ViewState
    ) {
        when (viewState) {
            is PayWallViewModel.ViewState.Loading -> {
                binding.pwProgressBar.visibility = View.VISIBLE
                binding.pwMainDataViewGroup.visibility = View.GONE
                binding.pwErrorText.visibility = View.GONE
            }
            is PayWallViewModel.ViewState.Data -> {
                binding.pwProgressBar.visibility = View.GONE
                binding.pwMainDataViewGroup.visibility = View.VISIBLE
                binding.pwErrorText.visibility = View.GONE
            }
            is PayWallViewModel.ViewState.HelpersLolading -> {
                binding.pwProgressBar.visibility = View.VISIBLE
            }
            is PayWallViewModel.ViewState.HelpersData -> {
                binding.pwProgressBar.visibility = View.GONE
            }
            is PayWallViewModel.ViewState.Error -> {
                binding.pwProgressBar.visibility = View.GONE
                binding.pwMainDataViewGroup.visibility = View.GONE
                binding.pwErrorText.visibility = View.VISIBLE
            }
        }
    }
}
