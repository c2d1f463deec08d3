/*
 * Reports one announcement dialog's activity to AnnouncementRepo: a view when the view model is
 * created, and a click each time onAnnouncementClicked runs. Both calls use the id from the dialog
 * data. Each call runs in viewModelScope, so it is cancelled when the view model is cleared, and a
 * failure is only logged.
 */
package com.bralador.bralador.ui.aggregated_architecture.announcement.dialog

import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.repositories.AnnouncementRepo
import com.bralador.bralador.ui.views.dialogs.generic.GenericDialogFragment
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AnnouncementDialogViewModelImpl(
        private val announcementRepo: AnnouncementRepo,
        private val logger: Logger,
        private val analyticsManager: AnalyticsManager,
        private val genericDialogData: GenericDialogFragment.GenericDialogData,
) : BaseViewModel(), AnnouncementDialogViewModel {
    private val logTag = AnnouncementDialogViewModel::class.java.simpleName

    init {
        // The handler catches exceptions from markView, so a failure is logged instead of
        // propagating; init runs once per instance, so the view is marked once per view model.
        val defaultValuesHandler = CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Failed to handle mark view: $exception")
        }
        viewModelScope.launch(defaultValuesHandler) {
            announcementRepo.markView(genericDialogData.id)
        }
    }

    override fun onAnnouncementClicked() {
        // Each click launches its own coroutine, so repeated clicks send repeated markClick calls.
        val defaultValuesHandler = CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Failed to call markClick: $exception")
        }
        viewModelScope.launch(defaultValuesHandler) {
            announcementRepo.markClick(genericDialogData.id)
        }
    }
}
