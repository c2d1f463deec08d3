/*
 * Coordinates the main bottom-navigation screen, merging badge counts, navigation events and the
 * graph choice into LiveData for the UI to observe. The init block wires these sources in a fixed
 * order and ends by setting the graph type and the verifyIntent flag. Counts come from Pusher
 * streams and from on-demand server refreshes, and both write the same LiveData. The one Rx
 * subscription it holds is disposed in onCleared.
 */
package com.bralador.bralador.viewModels

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.R
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.PopUpDialogsManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsAttributionEventType
import com.bralador.bralador.managers.analytics.base.v2.events.HomeTabScreen
import com.bralador.bralador.managers.server.notifications.TokenBody
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.NotificationsRepo
import com.bralador.bralador.repositories.PushNotificationManager
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import androidx.lifecycle.map

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * isFromOnBoarding is only read in init, where it decides whether the onboarding-finished
 * attribution event is sent.
 */
class MainNavViewModelImpl(pushNotificationManager: PushNotificationManager,
                           private val notificationRepo: NotificationsRepo,
                           private val pusherManager: PusherManager,
                           private val analyticsManager: AnalyticsManager,
                           private val configRepo: ConfigRepo,
                           private val myCommunitiesRepo: MyCommunitiesRepo,
                           private val popUpDialogsManager: PopUpDialogsManager,
                           private val logger: Logger,
                           private val myUserRepo: MyUserRepo,
                           override val sharedPrefsUtils: SharedPrefsUtils,
                           private val deepLinkUtils: DeepLinkUtils,
                           isFromOnBoarding: Boolean): BaseViewModel(), MainNavViewModel {

    private val logTag = "MainNavViewModel"
    /**
     * This mediator also hosts the myUser and deep-link sources, so those callbacks only run while
     * something observes the value returned by observeOnSiteNotificationCountLiveData.
     */
    private val unViewedNotificationCount = MediatorLiveData<Int>()

    override val unreadConversationsCount = MediatorLiveData<Int>()
    /**
     * Both the Pusher source and refreshNotificationBadges write this field and then push it
     * through updateUnreadConversationsCounter, so the last writer wins.
     */
    private var unreadConversationCounter: Int = 0

    private val navigationAction = SingleLiveEvent<MainNavViewModel.NavigationTarget>()
    override val displayGraphType = MutableLiveData<MainNavViewModel.GraphType>()

    override val verifyIntent = MediatorLiveData<Boolean>()

    override var searchIconVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    private var onsiteNotificationUnsubscribe: Disposable? = null
    private var myUser: User? = null
    private var currentNavigationTabId: Int? = null

    init {
        pushNotificationManager.setIsInOnboarding(false)

        if (isFromOnBoarding) {
            analyticsManager.sendAttributionEvent(AnalyticsAttributionEventType.AttributionEvents.AttrOnBoardFinished)
        }

        configRepo.clearOnBoardingData()
        initUnreadConversationsCount()

        // Replaces the instance created at declaration, so observers must read searchIconVisible
        // after construction. The cast works because androidx map returns a MediatorLiveData,
        // which is a MutableLiveData.
        searchIconVisible = configRepo.userConfigFlags.map {
            it.canUseAppSearch
        } as MutableLiveData<Boolean>

        subscribeToOnSiteNotification()

        initLoyaltyReminder()
        initDeepLinkUpdates()

        // The flag is read once, at construction. A null value, meaning not yet loaded, gives
        // GraphType.WithoutHome, the same as false.
        initNavigationBar(configRepo.showHomeTab.value)
    }

    private fun initUnreadConversationsCount() {
        unreadConversationsCount.addSource(pusherManager.unreadPersonalRoomsCount) {
            unreadConversationCounter = it
            updateUnreadConversationsCounter()
        }
    }

    private fun updateUnreadConversationsCounter() {
        unreadConversationsCount.value = unreadConversationCounter
    }

    private fun initNavigationBar(showHomTab: Boolean?) {
        displayGraphType.value = if (showHomTab == true)
                                MainNavViewModel.GraphType.Regular
                             else
                                MainNavViewModel.GraphType.WithoutHome

        // Set only after displayGraphType, so the UI sees the graph choice before it verifies the
        // intent.
        verifyIntent.value = true
    }

    private fun initLoyaltyReminder() {
        unViewedNotificationCount.addSource(myUserRepo.myUser) {
            myUser = it
        }
    }

    private fun initDeepLinkUpdates() {
        // A null uri posts nothing. A non-null uri is cleared through
        // saveDeepLinkFromExternalLink(null) before the NavigateToDeepLink target is posted.
        unViewedNotificationCount.addSource(deepLinkUtils.externalDeepLinkLiveData) { uri ->
            uri?.let {
                deepLinkUtils.saveDeepLinkFromExternalLink(null)
                navigationAction.value = MainNavViewModel.NavigationTarget.NavigateToDeepLink(it)
            }

        }
    }

    private fun subscribeToOnSiteNotification() {
        // observeOn moves delivery to the main thread, because setting LiveData.value from any
        // other thread throws.
        onsiteNotificationUnsubscribe = pusherManager.privateNotificationsOnSite
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    unViewedNotificationCount.value = result.unViewedNotificationCount
                }
    }

    override fun onCleared() {
        notificationRepo.onCleared()

        // The subscription is disposed only if one was created and is still live.
        if (onsiteNotificationUnsubscribe != null
                && onsiteNotificationUnsubscribe?.isDisposed == false) {

            onsiteNotificationUnsubscribe?.dispose()
        }
    }

    /**
     * Hands back the repository's LiveData directly, with no mapping here.
     */
    override fun myCommunitiesUnreadCount(): LiveData<Int> {
        return myCommunitiesRepo.getCommunityUnreadCounter()
    }

    override fun observeOnSiteNotificationCountLiveData(): LiveData<Int> {
        return unViewedNotificationCount
    }

    override fun observeNavigation(): LiveData<MainNavViewModel.NavigationTarget> = navigationAction

    /**
     * viewModelScope runs on the main dispatcher, so the LiveData values can be set directly. If
     * the fetch throws, both counts keep their previous values and the error is only logged.
     */
    override fun refreshNotificationBadges() {
        viewModelScope.launch {
            try {
                val notificationsBadges = notificationRepo.getNotificationsBadges()
                unreadConversationCounter = notificationsBadges.unreadPersonalRoomsCount
                updateUnreadConversationsCounter()
                unViewedNotificationCount.value = notificationsBadges.unViewedNotificationCount
            } catch (t: Throwable) {
                logger.e(logTag, "Failed to refresh notifications badges", t)
            }
        }
    }

    /**
     * The badge is zeroed straight away, without waiting for markViewAll. If that call fails, the
     * error is only logged and the count stays at 0.
     */
    override fun markNotificationsViewed() {
        viewModelScope.launch {
            try {
                notificationRepo.markViewAll()
            } catch (t: Throwable) {
                logger.e(logTag, "Failed to mark notifications as read", t)
            }
        }
        unViewedNotificationCount.value = 0
    }

    override fun reportPushOpened(token: TokenBody) {
        // This handler catches failures from reportPushOpened only. reportPushToken below runs on
        // the caller's thread, outside the coroutine.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "Failed to report push notification opened", throwable)
        }

        viewModelScope.launch(exceptionHandler) {
            notificationRepo.reportPushOpened(token)
        }

        // Runs on every call, whether or not reportPushOpened succeeds.
        notificationRepo.reportPushToken(token)
    }

    override fun onHandleIntentDone(supportFragmentManager: FragmentManager) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "Failed to handle foreground dialogs", throwable)
            // Sends the cause when there is one, otherwise the throwable itself, tagged with the
            // popup type current at failure time.
            logger.sendCustomException(Throwable("Failed to handle client popup API type: ${popUpDialogsManager.getPopupType()}", throwable.cause ?: throwable))
        }

        viewModelScope.launch(exceptionHandler) {
            popUpDialogsManager.manageForegroundDialogAfterAppLaunch()
        }
    }

    /**
     * Records the starting tab and asks the repository for an async update of the user's
     * communities, passing true.
     */
    override fun onBottomNavigationInit(initTabId: Int?) {
        currentNavigationTabId = initTabId

        myCommunitiesRepo.updateMyCommunitiesAsync(true)
    }

    override fun onNavigationDestinationChanged(newTabId: Int) {

        // The tab id is stored for every destination. Ids outside the five listed below send no
        // analytics event.
        currentNavigationTabId = newTabId

        when(newTabId) {
            R.id.my_home_fragment_dest -> analyticsManager.sendAnalyticsEvent(HomeTabScreen.TabNavigateHome)
            R.id.main_communities_tab_fragment_dest -> analyticsManager.sendAnalyticsEvent(HomeTabScreen.TabNavigateCommunities)
            R.id.notifications_fragment_dest -> analyticsManager.sendAnalyticsEvent(HomeTabScreen.TabNavigateNotification)
            R.id.conversations_fragment_dest -> analyticsManager.sendAnalyticsEvent(HomeTabScreen.TabNavigateConversations)
            R.id.my_profile_fragment_dest -> analyticsManager.sendAnalyticsEvent(HomeTabScreen.TabNavigateProfile)
        }
    }

    /**
     * The !! throws NullPointerException if ConfigRepo has not yet loaded the URL;
     * privacyPolicyURL below works the same way.
     */
    override val termsOfServiceURL: String get() {
        return configRepo.tosUrl.value!!
    }

    override val privacyPolicyURL: String get() {
        return configRepo.privacyUrl.value!!
    }

    // The instant-chat header's badge and the swap sheet's action, shared through this view model.
    val instantChatsBadgeStateLiveData = MutableLiveData<Boolean>()
    val instantChatSwapModeClickObserver = SingleLiveEvent<Unit>()

    /**
     * Sets the value synchronously, so it must be called on the main thread.
     */
    fun changeInstantChatBadgeState(isVisible: Boolean) {
        instantChatsBadgeStateLiveData.value = isVisible
    }
}
