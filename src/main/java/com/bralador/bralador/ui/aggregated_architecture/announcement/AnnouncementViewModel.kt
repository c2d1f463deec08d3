package com.bralador.bralador.ui.aggregated_architecture.announcement

import androidx.lifecycle.LiveData
import app.announcement.AnnouncementEvent

/**
 * The announcement card on the home screen: its texts, the action click, and the one-shot events
 * (app.announcement.NavigateToDeepLink / AnnouncementDialog) that click sends.
 */
interface AnnouncementViewModel {
    fun getUiData(): LiveData<AnnouncementViewModelImpl.AnnouncementUiData>
    fun onActionClick()
    fun getEvents(): LiveData<AnnouncementEvent>
}
