/*
 * Defines the contract for the main navigation host's view model. It exposes badge counts, search
 * icon visibility, which navigation graph variant to show and whether the intent needs verifying.
 * The host reports tab changes, bottom navigation setup and the end of intent handling. Deep-link
 * targets come back through observeNavigation.
 */
package com.bralador.bralador.viewModels

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData

import com.bralador.bralador.managers.server.notifications.TokenBody
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.utils.deeplink.DeepLinkUtils

interface MainNavViewModel {
    val unreadConversationsCount: LiveData<Int>
    val verifyIntent: LiveData<Boolean>
    val displayGraphType: LiveData<GraphType>
    val sharedPrefsUtils: SharedPrefsUtils
    val privacyPolicyURL: String
    val termsOfServiceURL: String
    val searchIconVisible: LiveData<Boolean>

    fun onNavigationDestinationChanged(newTabId: Int)
    fun reportPushOpened(token: TokenBody)
    /**
     * initTabId is nullable, so setup can proceed without a starting tab id.
     */
    fun onBottomNavigationInit(initTabId: Int?)
    fun onHandleIntentDone(supportFragmentManager: FragmentManager)
    fun observeNavigation(): LiveData<NavigationTarget>
    fun markNotificationsViewed()
    fun refreshNotificationBadges()
    fun observeOnSiteNotificationCountLiveData(): LiveData<Int>
    fun myCommunitiesUnreadCount(): LiveData<Int>

    sealed class NavigationTarget{
        // This is the only case declared here, so each emitted target wraps a
        // DeepLinkUtils.DeepLink.
        data class NavigateToDeepLink(val deepLinkType: DeepLinkUtils.DeepLink): NavigationTarget()
    }

    sealed class GraphType {
        object Regular: GraphType()
        object WithoutHome: GraphType()
    }
}
