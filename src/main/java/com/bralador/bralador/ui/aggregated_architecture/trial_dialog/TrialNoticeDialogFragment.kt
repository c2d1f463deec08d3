/*
 * Shows a dialog the user cannot cancel, with Compose content built from an injected view model
 * and optional expired-access data read from the arguments. onCreate reads that data before
 * onCreateView builds the content, so the composable has it on its first composition. onStart then
 * sizes the window.
 */
package com.bralador.bralador.ui.aggregated_architecture.trial_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment

import analytics.EventSink as AnalyticsTracker
import app.events2.AppHelpers
import org.koin.android.ext.android.inject
import com.bralador.bralador.network.response.ExpiredAccessDialog as ContactInfo

class TrialNoticeDialogFragment : DialogFragment() {

    private val viewModel: TrialNoticeViewModel by inject()

    private val analyticsTracker: AnalyticsTracker by inject()

    private var expiredDialogData: ContactInfo? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Back presses and taps outside the dialog do not dismiss it.
        isCancelable = false
        // Stays null when the fragment has no arguments.
        expiredDialogData = arguments?.let { args ->
            AppHelpers.getParcelableCompat(
                args,
                "arg_expired_dialog_data",
                ContactInfo::class.java
            )
        }
    }

    override fun onCreateView(
        inflate: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is released together with the fragment's view tree.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TrialNoticeContent(viewModel, expiredDialogData)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val density = resources.displayMetrics
            // For example, a screen 1080 px wide gives a window 972 px wide, and its height wraps
            // the content.
            val targetWidth = (density.widthPixels * 0.9f).toInt()
            setLayout(targetWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
