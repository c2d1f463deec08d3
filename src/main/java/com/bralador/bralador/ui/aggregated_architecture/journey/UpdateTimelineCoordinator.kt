/*
 * Contract for starting the timeline update flow from dialog data and for ending it.
 */
package com.bralador.bralador.ui.aggregated_architecture.journey

import com.bralador.bralador.ui.views.dialogs.generic.GenericDialogFragment

interface UpdateTimelineCoordinator {
    fun start(timelineDialogData: GenericDialogFragment.GenericDialogData)

    fun clear()
}
