package com.bralador.bralador.ui.aggregated_architecture.announcement.dialog

import analytics.AnalyticsManager
import analytics.EventSink
import android.os.Bundle
import android.view.View
import androidx.lifecycle.coroutineScope
import announcement.TrackerSource
import com.bralador.bralador.ui.views.dialogs.generic.GenericDialogFragment
import app.deeplink.BaseParcelable
import app.dialog.DialogCallback
import dialog.DialogUiData
import app.analytics.events.GenericDialogActionClicked
import app.analytics.events.GenericDialogShow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AnnouncementDialogFragment : GenericDialogFragment(), DialogCallback {

    private val actionProcessor: EventSink by inject()
    private val stateHolder: TrackerSource by inject()

    private val analyticsTracker: AnalyticsManager by inject()

    /**
     * Lazy, so nothing is created until first read; parametersOf(this) hands this fragment to the
     * view model's factory.
     */
    val viewModel: TrackerSource by viewModel { parametersOf(this) }

    override fun onResult(result: BaseParcelable) {
        // If handling the result throws, the handler dismisses the dialog instead, allowing state
        // loss so it still works after state was saved. The scope is the fragment lifecycle, so
        // the work is cancelled when the fragment is destroyed.
        lifecycle.coroutineScope.launch(CoroutineExceptionHandler { _, _ -> dismissAllowingStateLoss() }) {
            result.handle(this@AnnouncementDialogFragment)
        }
    }

    override fun onTextEntered(url: String) {
        (actionProcessor as AnalyticsManager).process(GenericDialogActionClicked(url))
    }

    override fun onLinkClicked(url: String) {
        (actionProcessor as AnalyticsManager).process(GenericDialogShow(url))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates the view model together with the view.
        viewModel
        // The arguments must hold a DialogUiData under "UI_DATA"; missing arguments or a missing
        // key throws here.
        setUiData(requireArguments().getParcelable<DialogUiData>("UI_DATA")!!)
    }

}
