/*
 * Declares the single click action an announcement dialog handles.
 */
package com.bralador.bralador.ui.aggregated_architecture.announcement.dialog

interface AnnouncementDialogViewModel {

    fun onAnnouncementClicked()
}
