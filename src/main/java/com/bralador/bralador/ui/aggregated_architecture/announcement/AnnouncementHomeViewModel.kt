/*
 * Declares what an announcement view model exposes to its screen: LiveData for navigation, UI data
 * and layout state, plus a click handler. NavigationTarget lists the two destinations navigation
 * can emit, which are a dialog whose data may be null or a deep link.
 */
package com.bralador.bralador.ui.aggregated_architecture.announcement

import androidx.lifecycle.LiveData
import com.bralador.bralador.network.response.GenericDialogResponse
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseViewModel

interface AnnouncementHomeViewModel {
    val navigation: LiveData<NavigationTarget>
    val uiData: LiveData<AnnouncementViewModelImpl.AnnouncementUiData>
    val layoutState: LiveData<BaseViewModel.LayoutState>

    fun onAnnouncementClicked()

    sealed class NavigationTarget {
        data class AnnouncementDialog(val announcementDialogData: GenericDialogResponse?) : NavigationTarget()
        data class NavigateToDeepLink(val deepLinkType: DeepLinkUtils.DeepLink) : NavigationTarget()
    }
}
