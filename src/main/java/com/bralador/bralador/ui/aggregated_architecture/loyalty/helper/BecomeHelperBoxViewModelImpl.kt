/*
 * Backs the become-helper box by copying the repository's user into its own MediatorLiveData and
 * turning box clicks into a navigation event. Every click is reported to analytics, but navigation
 * to the loyalty screen happens only after a user value has arrived.
 */
package com.bralador.bralador.ui.aggregated_architecture.loyalty.helper

import androidx.lifecycle.MediatorLiveData
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.HomeTabScreen
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecomeHelperBoxViewModel.NavigationTarget
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel

class BecomeHelperBoxViewModelImpl(
    myUserRepo: MyUserRepo,
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel(), BecomeHelperBoxViewModel {

    override val myUser = MediatorLiveData<User>()

    override val navigation = SingleLiveEvent<NavigationTarget>()

    override fun onBecomeHelperBoxClicked() {
        analyticsManager.sendAnalyticsEvent(HomeTabScreen.HomeBuddiesBecomeHelperClick)
        if (myUser.value != null) {
            navigation.value = NavigationTarget.LoyaltyScreen
        }
    }

    init {
        // MediatorLiveData only reads this source while myUser has an active observer. Until the
        // view observes it, value stays null and clicks do not navigate.
        myUser.addSource(myUserRepo.myUser) { user ->
            logger.action("Init BecomeHelperBoxViewModelImpl, init with user = $user")
            myUser.value = user!!
        }
    }
}
