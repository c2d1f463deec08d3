/*
 * Backs the home tab's ask-for-advice card by mirroring the signed-in user, summing the replies
 * received on the user's own advice requests once at creation, and turning three taps into an
 * analytics event followed by a navigation target. The click handlers only write to navigation,
 * which the screen observes. The reply total is loaded asynchronously, so the screen sees the
 * initial counter until the request finishes.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice.home

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.HomeTabScreen
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.AskForAdviceRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.home.AskForAdviceHomeViewModel.NavigationTarget
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AskForAdviceHomeViewModelImpl
    (
    myUserRepo: MyUserRepo,
    askForAdviceRepo: AskForAdviceRepo,
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel(), AskForAdviceHomeViewModel {
    private val logTag: String = "AskForAdviceHomeViewModelImpl"

    override val myUser: MediatorLiveData<User> = MediatorLiveData()
    override val answersCounter: MutableLiveData<Int> = MutableLiveData(ADVICE_ANSWERS_INIT_COUNTER)

    init {
        // Each emission of the repository's user is copied into myUser, so observers of this
        // ViewModel see profile changes without re-querying.
        myUser.addSource(myUserRepo.myUser) {
            myUser.value = it
        }

        // A failed or null fetch is only logged, leaving answersCounter at its initial value.
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "Failed to retrieve askForAdviceRequests", throwable)
        }
        viewModelScope.launch(errorHandler) {
            val askForAdviceRequest = askForAdviceRepo.getMyAdviceRequests()!!
            var counter = 0
            // Sums replyCount across all requests, e.g. requests with 2 and 3 replies give 5, and
            // no requests give 0.
            askForAdviceRequest.askForAdviceRequests.map {
                counter += it.replyCount
            }
            answersCounter.postValue(counter)
        }
    }

    override fun onTextBoxClicked() {
        analyticsManager.sendAnalyticsEvent(HomeTabScreen.TappedAskAdviceFromHomeScreen)
        // Analytics is sent before navigation is set, so the event is recorded even if nothing is
        // observing navigation.
        navigation.value =
            NavigationTarget.AskForAdviceScreen
    }

    override fun onUserImageClicked() {
        analyticsManager.sendAnalyticsEvent(HomeTabScreen.TappedAskAdviceAvatarFromHomeScreen)
        navigation.value =
            NavigationTarget.MyProfileScreen(
                DeepLinkUtils.DeepLink.MainScreen(MainNavActivity.MainTab.MY_PROFILE)
            )
    }

    override fun onMyQuestionsClicked() {
        analyticsManager.sendAnalyticsEvent(HomeTabScreen.TappedAskAdviceMyQuestionsFromHomeScreen)
        navigation.value = NavigationTarget.AskAdviceScreen
    }

    override val navigation = SingleLiveEvent<NavigationTarget>()
}
