package com.bralador.bralador.ui.aggregated_architecture.loyalty.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityBecameHelperBinding
import com.bralador.bralador.managers.analytics.base.v2.events.ApplyHelperFlow
import com.bralador.bralador.network.response.HelperEnrollAcknowledge
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.utils.setSafeOnClickListener
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tells the user their helper application was approved: shows the acknowledge title and body,
 * acknowledges the status once, and on continue follows the action's deep link (if any) and
 * closes.
 */
class BecameHelperActivity : BaseActivity() {

    companion object {
        private const val KEY_HELPER_ENROLL_ACKNOWLEDGE = "_KEY_HELPER_ENROLL_ACKNOWLEDGE_"

        /** The data may be null: the screen then shows its layout's own texts. */
        fun getIntent(activity: Context, data: HelperEnrollAcknowledge?): Intent =
            Intent(activity, BecameHelperActivity::class.java)
                .putExtra(KEY_HELPER_ENROLL_ACKNOWLEDGE, data)
    }

    private val viewModel: BecameHelperViewModel by viewModel<BecameHelperViewModelImpl>()

    private val deepLinkUtils: DeepLinkUtils by inject()

    private lateinit var binding: ActivityBecameHelperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBecameHelperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val data = intentExtras?.getParcelable<HelperEnrollAcknowledge>(KEY_HELPER_ENROLL_ACKNOWLEDGE)
        data?.let {
            binding.abhTitle.text = it.title
            binding.abhMessage.text = it.body
            binding.abhBtContinue.text = it.action.title
        }
        binding.abhLottie.visibility = View.GONE

        if (savedInstanceState == null) {
            viewModel.acknowledgeHelperStatus()
        }

        binding.abhBtContinue.setSafeOnClickListener {
            viewModel.sendAnalyticsEvent(ApplyHelperFlow.BecameHelperApprovedButtonClick)
            val deepLink = data?.action?.deepLink?.let { deepLinkUtils.from(it) }
            if (deepLink == null) {
                finish()
            } else {
                // Closes only once the link has been followed, so leaving does not cancel it.
                lifecycleScope.launch {
                    try {
                        deepLinkUtils.navigateAsync(deepLink, lifecycleScope, this@BecameHelperActivity)
                    } finally {
                        finish()
                    }
                }
            }
        }
    }
}
