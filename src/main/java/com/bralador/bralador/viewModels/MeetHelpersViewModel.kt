/*
 * Contract for a screen showing the user's own User and a list of helper rows, whose only
 * navigation outcome is Finish.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.ui.adapters.HelpersAdapter.MyHelpersUiData

interface MeetHelpersViewModel {

    val myUser: LiveData<User>

    val navigationTarget : LiveData<MeetHelpersNavigationTarget>

    val myHelpersUiList: LiveData<List<MyHelpersUiData>>


    fun onNextClick()


    sealed class MeetHelpersNavigationTarget {
        object Finish:MeetHelpersNavigationTarget()
    }

}
