package com.bralador.bralador.activities.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks3.CallbackDispatcher
import com.bralador.bralador.databinding.FragmentNotificationPermissionBottomSheetBinding
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeNotification
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

/**
 * The notification permission prompt the notifications tab shows (API 33+, at most every 14 days):
 * Allow asks the system for POST_NOTIFICATIONS and a granted answer closes the sheet; Later closes
 * it. Its view model reports the screen's analytics events.
 */
class NotificationPermissionBottomSheet : BottomSheetDialogFragment() {

    private val viewModel: NotificationPermissionViewModel by inject()

    /** The granted answer is the first commit's result callback (CallbackDispatcher kind 11). */
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), CallbackDispatcher(this, 11) as ActivityResultCallback<Boolean>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentNotificationPermissionBottomSheetBinding.inflate(inflater, container, false)
        binding.fnpBtAllow.setOnClickListener {
            viewModel.sendAnalyticsEvent(EventTypeNotification.NotificationApprovedEvent)
            permissionLauncher.launch(POST_NOTIFICATIONS)
        }
        binding.fnpTvLater.setOnClickListener {
            viewModel.sendAnalyticsEvent(EventTypeNotification.NotificationSkipEvent)
            dismiss()
        }
        return binding.root
    }

    private companion object {
        const val POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
    }
}
