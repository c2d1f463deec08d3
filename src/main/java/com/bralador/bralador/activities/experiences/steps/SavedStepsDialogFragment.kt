package com.bralador.bralador.activities.experiences.steps

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.bralador.bralador.network.response.Action
import com.bralador.bralador.ui.views.dialogs.generic.GenericDialogFragment

/**
 * The dialog shown once the journey's steps are saved: the server's post-update dialog; closing it
 * leaves the steps screen ([experienceActivity]).
 */
class SavedStepsDialogFragment : GenericDialogFragment(), GenericDialogFragment.GenericDialogInterface {

    var experienceActivity: CalvaTorActivity? = null

    private var dialogData: GenericDialogData? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data is not parcelable: a dialog re-created by the system has none and closes.
        dialogData?.let { bindData(it) } ?: dismissAllowingStateLoss()
    }

    override fun onCancel() = Unit

    override fun onLinkClicked(link: String) = Unit

    override fun onDoneClicked(action: Action) = Unit

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        experienceActivity?.supportFinishAfterTransition()
    }

    companion object {
        fun newInstance(dialogData: GenericDialogData, experienceActivity: CalvaTorActivity) =
            SavedStepsDialogFragment().apply {
                this.dialogData = dialogData
                this.experienceActivity = experienceActivity
            }
    }
}
