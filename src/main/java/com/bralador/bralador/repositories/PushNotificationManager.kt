/*
 * Declares a contract for notification handling that exposes a rate-us event and takes UI state
 * flags: onboarding, background, the active chat room and instant-chat visibility. It also has
 * actions for loyalty notifications and personal chat messages.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.network.response.RateUsData
import com.bralador.bralador.utils.SingleLiveEvent

interface PushNotificationManager {

    /**
     * A SingleLiveEvent whose payload wraps optional RateUsData and may itself be null.
     */
    val rateUsLiveData: SingleLiveEvent<PushRateUs.RatUsDialog?>

    fun setIsInOnboarding(inOnBoard: Boolean)

    fun setIsInBackground(inBackground: Boolean)

    fun setCurrentActiveChatRoomId(chatRoomId: String?)

    fun setInstantChatFragmentVisible(isVisible: Boolean)

    fun clearLoyaltyNotifications()

    fun showNewPersonalChatMessage(chatMessage: ChatMessage, fullName: String)

    fun createPersonalChatChannelIfNeeded()

    sealed class PushRateUs {

        data class RatUsDialog(
            val pusherRateUsData: RateUsData?
        ) : PushRateUs()
    }
}
