/*
 * Lists every place the app can be sent to as one closed set of targets. Each variant holds only
 * the data needed to open it, such as a URL, a chat room id, a thread, a tab, a deep link or a
 * session id. Targets that need no data are singleton objects.
 */
package com.bralador.bralador.navigation

import android.view.View
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.utils.deeplink.DeepLinkUtils

/**
 * Because the class is sealed, a when over these targets can cover every case without an else
 * branch.
 */
sealed class GeneralNavigationTarget {
    data class WebPage(val url: String) : GeneralNavigationTarget()
    data class PersonalChat(val chatRoomId: String, val prePopulatedData: PrePopulatedData? = null) : GeneralNavigationTarget()
    data class GroupChat(val chatRoomId: String, val prePopulatedData: PrePopulatedData? = null) : GeneralNavigationTarget()
    /**
     * Both values are nullable, so a target can name the thread alone without pointing at one
     * message.
     */
    data class ThreadChat(val chatThread: ChatThread, val messageId: String?, val messageDate: String?, val prePopulatedData: PrePopulatedData? = null) : GeneralNavigationTarget()
    data class MainScreen(val tab: MainNavActivity.MainTab) : GeneralNavigationTarget()
    data class NavigateToDeepLink(val deepLink: DeepLinkUtils.DeepLink) : GeneralNavigationTarget()
    /**
     * This is the only variant that holds a View, so its data-class equality and hashCode depend
     * on that view.
     */
    data class MentoredSessionInfoScreen(val sessionId: String, val clickedTransitionView: View? = null) : GeneralNavigationTarget()
    data class MentorsSessionInfoScreen(val sessionId: String) : GeneralNavigationTarget()
    object LoyaltyScreen : GeneralNavigationTarget()
    object JoinCommunity : GeneralNavigationTarget()
    object JoinZenneNiaScreen : GeneralNavigationTarget()
}
