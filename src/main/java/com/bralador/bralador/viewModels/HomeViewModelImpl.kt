/*
 * Builds the home tab's state from the home components that ConfigRepo publishes. The layout
 * starts as Loading. Each emission is stored, its non-null component order and title are
 * published, the layout switches to Success, and one analytics event is sent. The announcement and
 * calendar getters read the stored snapshot, so they return null until the first emission.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.HomeTabScreen
import com.bralador.bralador.network.response.AnnouncementData
import com.bralador.bralador.network.response.HomeComponents
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyUserRepo

class HomeViewModelImpl(
        configRepo: ConfigRepo,
        myUserRepo: MyUserRepo,
        analyticsManager: AnalyticsManager,
        private val logger: Logger
): BaseViewModel(), HomeViewModel {

    private val logTag = "HomeViewModel"

    /**
     * Latest emission, kept so the getters at the bottom can answer without observing anything.
     */
    private var homeComponents: HomeComponents? = null

    override val homeComponentsOrder = MediatorLiveData<List<HomeComponentsTypes>>()
    override val title = MutableLiveData<String>()
    override val myUser = myUserRepo.myUser

    init{
        // Set before the source is attached, so the screen shows loading until the first emission.
        _layoutState.value = LayoutState.Loading

        with(configRepo) {
            val configLiveData = configRepo.homeComponents
            // MediatorLiveData only listens to its sources while it has an active observer. Title
            // and layout state therefore update only while something observes homeComponentsOrder.
            homeComponentsOrder.addSource(configLiveData) {
                logger.w(logTag, "got homeComponents = $it")
                this@HomeViewModelImpl.homeComponents = it
                // Drops null entries: [A, null, B] is published as [A, B].
                homeComponentsOrder.value = it.componentOrdering.filterNotNull()
                title.value = it.title
                _layoutState.value = LayoutState.Success

                // Runs on every emission, so each config update sends another screen event.
                if (it.componentOrdering.contains(HomeComponentsTypes.HELPER_FEED)) {
                    analyticsManager.sendAnalyticsEvent(HomeTabScreen.HomeHelpersShowScreen)
                } else {
                    analyticsManager.sendAnalyticsEvent(HomeTabScreen.HomeBuddiesShowScreen)
                }
            }
        }
    }

    override fun getAnnouncementData(): AnnouncementData? = homeComponents?.announcementData

    override fun getBridaLixUrl(): String? = homeComponents?.bridaLixUrl

}
