package com.bralador.bralador.fragments.chat.chatroom.personal

import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal

/**
 * Data model for chatroom header display.
 */
sealed class ChatHeaderData {
    /**
     * Header data for introduction header display
     */
    data class IntroductionHeader(
        val message: String
    ) : ChatHeaderData()

    /**
     * Data for text-only header display
     */
    data class TextHeader(
        val title: String
    ) : ChatHeaderData()

    /**
     * Data for chat connection status display
     */
    sealed class ChatConnectionStatus : ChatHeaderData() {
        /**
         * Nested and sealed, so a when over ChatConnectionStatus must cover all four states, while
         * a when over ChatHeaderData can match them in one branch.
         */
        data class Connected(val firstName: String) : ChatConnectionStatus()
        data class NotConnected(val firstName: String) : ChatConnectionStatus()
        /**
         * Being data classes, two statuses compare equal only when both the state and firstName
         * match.
         */
        data class PendingOwn(val firstName: String) : ChatConnectionStatus()
        data class PendingOther(val firstName: String) : ChatConnectionStatus()
    }

    /**
     * Data for goals header display
     */
    data class Goals(
        val headerTitle: String,
        val myGoals: List<SelectedGoal>,
        val otherGoals: List<SelectedGoal>,
        val otherUserFirstName: String,
        val helperIntroductionText: String? = null
    ) : ChatHeaderData()
}
