package com.bralador.bralador.ui.aggregated_architecture.announcement.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bralador.bralador.network.response.Action
import com.bralador.bralador.ui.views.dialogs.generic.GenericDialogFragment
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AnnouncementDialogFragment : GenericDialogFragment(), GenericDialogFragment.GenericDialogInterface {

    private val deepLinkUtils: DeepLinkUtils by inject()

    /** Set by newInstance; not parcelable, so a dialog re-created by the system has none and closes. */
    private var dialogData: GenericDialogData? = null

    /**
     * Lazy, so nothing is created until first read; parametersOf hands the dialog data to the
     * view model's factory.
     */
    val viewModel: AnnouncementDialogViewModel by viewModel<AnnouncementDialogViewModelImpl> { parametersOf(dialogData) }

    override fun onCancel() = Unit

    override fun onDoneClicked(action: Action) {
        viewModel.onAnnouncementClicked()
        val activity = activity ?: return
        action.deepLink?.let { deepLinkUtils.from(it) }?.let {
            deepLinkUtils.navigate(it, activity.lifecycleScope, activity)
        }
    }

    override fun onLinkClicked(link: String) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = dialogData ?: run { dismissAllowingStateLoss(); return }
        // Creates the view model together with the view; it marks the announcement viewed.
        viewModel
        bindData(data)
    }

    companion object {
        fun newInstance(dialogData: GenericDialogData) = AnnouncementDialogFragment().apply {
            this.dialogData = dialogData
        }
    }
}
