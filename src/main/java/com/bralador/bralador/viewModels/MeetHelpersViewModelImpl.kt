/*
 * Implements MeetHelpersViewModel by relaying the repository's user into myUser, publishing the
 * helper list given at construction, and emitting Finish when next is clicked.
 */
package com.bralador.bralador.viewModels

import com.bralador.bralador.viewModels.MeetHelpersViewModel.MeetHelpersNavigationTarget
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.adapters.HelpersAdapter.MyHelpersUiData

class MeetHelpersViewModelImpl(myUsersRepo: MyUserRepo,
                               myHelpers: ArrayList<MyHelpersUiData>?,
                               private val logger: Logger) : BaseViewModel(), MeetHelpersViewModel {

    private val logTag = "MyProfileViewModelImpl"


    override val myUser = MediatorLiveData<User>()

    override val myHelpersUiList = MutableLiveData<List<MyHelpersUiData>>()

    override val navigationTarget: MutableLiveData<MeetHelpersNavigationTarget> = MutableLiveData<MeetHelpersNavigationTarget>()


    init {
        // MediatorLiveData observes this source only while myUser has an active observer; each
        // emission then replaces the value and is logged.
        myUser.addSource(myUsersRepo.myUser) {
            myUser.value = it
            logger.d(logTag, "Fetch user: $it")
        }

        // The list is set once here and nowhere else in this class; a null myHelpers is published
        // as null.
        myHelpersUiList.value = myHelpers
    }

    override fun onNextClick() {
        // Setting value requires the main thread.
        navigationTarget.value = MeetHelpersNavigationTarget.Finish
    }

}
