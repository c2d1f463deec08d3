package com.bralador.bralador.ui.aggregated_architecture.trial_dialog

import androidx.lifecycle.ViewModel

/**
 * State of the trial notice dialog. The dialog itself never grants access: it closes only when the
 * access state it observes says access is back.
 */
class TrialNoticeViewModel : ViewModel() {

    /** Set once the dialog's button has opened its action URL (the front desk, to extend access). */
    var isExtendedFrontDeskButtonClicked = false
}
