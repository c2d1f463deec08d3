package com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.checkup

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.bralador.bralador.network.response.Action
import com.bralador.bralador.ui.views.dialogs.generic.GenericDialogFragment
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import org.koin.android.ext.android.inject

/**
 * The journey checkup: a generic dialog showing the timeline dialog data it is made with; its done
 * action hands the action's deep link to the [JourneyCheckupInterface], and its dismissal is
 * reported there too.
 */
class JourneyCheckupDialogFragment : GenericDialogFragment(), GenericDialogFragment.GenericDialogInterface {

    /** The flow that shows this dialog and goes on after it. */
    interface JourneyCheckupInterface {
        fun onCheckupActionClick(deepLink: DeepLinkUtils.DeepLink?)
        fun onCheckupDialogDismiss()
    }

    private val deepLinkUtils: DeepLinkUtils by inject()

    private var dialogData: GenericDialogData? = null
    private var listener: JourneyCheckupInterface? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data is not parcelable: a dialog re-created by the system has none and closes.
        dialogData?.let { bindData(it) } ?: dismissAllowingStateLoss()
    }

    override fun onCancel() = Unit

    override fun onLinkClicked(link: String) = Unit

    override fun onDoneClicked(action: Action) {
        listener?.onCheckupActionClick(action.deepLink?.let { deepLinkUtils.from(it) })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onCheckupDialogDismiss()
    }

    fun closeDialog() {
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(
            dialogData: GenericDialogData,
            listener: JourneyCheckupInterface
        ): JourneyCheckupDialogFragment = JourneyCheckupDialogFragment().apply {
            this.dialogData = dialogData
            this.listener = listener
        }
    }
}
