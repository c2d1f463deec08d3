package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.AnnouncementData
import com.bralador.bralador.network.response.HomeComponentsTypes

interface HomeViewModel {

    val title: LiveData<String>
    val homeComponentsOrder: LiveData<List<HomeComponentsTypes>>
    val layoutState : LiveData<BaseViewModel.LayoutState>
    val myUser : LiveData<User?>
    /**
     * Read on demand rather than observed, and may be null, so callers must handle its absence.
     */
    fun getAnnouncementData(): AnnouncementData?

    /** The events calendar's address from the home components; null before they arrive. */
    fun getBridaLixUrl(): String?
}
