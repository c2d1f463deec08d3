package com.bralador.bralador.activities.permission

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks3.CallbackDispatcher
import app.deeplink.BaseParcelable
import app.theme2.BaseActivity
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.databinding.ActivityNotificationPermissionBinding
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeNotification
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The onboarding's notification step (API 33+, after the final animation): turn on asks the
 * system for POST_NOTIFICATIONS and a granted answer opens the main screen at the next flow; later
 * opens it at once. Both close the onboarding screens below.
 */
class NotificationPermissionActivity : BaseActivity() {

    val viewModel: NotificationPermissionViewModel by viewModel<NotificationPermissionViewModelImpl>()

    /** The granted answer is the first commit's result callback (CallbackDispatcher kind 10). */
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), CallbackDispatcher(this, 10) as ActivityResultCallback<Boolean>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNotificationPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.anpBtAllow.setOnClickListener {
            viewModel.sendAnalyticsEvent(EventTypeNotification.NotificationApprovedEvent)
            onTurnOn()
        }
        binding.anpTvSkip.setOnClickListener {
            viewModel.sendAnalyticsEvent(EventTypeNotification.NotificationSkipEvent)
            onLater()
        }
    }

    fun onTurnOn() {
        permissionLauncher.launch(POST_NOTIFICATIONS)
    }

    fun onLater() = openMainScreen()

    fun onPermissionGranted() = openMainScreen()

    private fun openMainScreen() {
        val nextFlow = intent.getParcelableExtra<BaseParcelable>(KEY_NEXT_FLOW)
        startActivity(MainNavActivity.createIntent(this, deepLink = nextFlow))
        finishAffinity()
    }

    companion object {
        const val KEY_NEXT_FLOW = "_key_next_flow_"
        const val KEY_SURVEY_WHERE_ARE_FROM = "_survey_where_are_from_"
        private const val POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
    }
}
