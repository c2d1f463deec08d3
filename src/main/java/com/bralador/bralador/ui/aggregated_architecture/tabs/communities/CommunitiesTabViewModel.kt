/*
 * Contract the communities tab fragment relies on: an observable layout state and the
 * mentors-section flag.
 */
package com.bralador.bralador.ui.aggregated_architecture.tabs.communities

import androidx.lifecycle.LiveData
import com.bralador.bralador.viewModels.BaseViewModel

interface CommunitiesTabViewModel {
    val layoutState: LiveData<BaseViewModel.LayoutState>
    fun shouldShowMentorsSection(): Boolean
}
