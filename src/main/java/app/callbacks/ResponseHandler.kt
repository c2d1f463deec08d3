/*
 * Handles the answer to a request, where the kind picks the branch. The only branch here declines
 * a personal message. It caches the returned user, deletes the conversation locally and
 * unsubscribes from it, logs two analytics events, and then closes the host activity and the
 * dialog. Failures and not-found answers are ignored.
 */
package app.callbacks

import analytics.AnalyticsManager
import app.analytics.events.BlockOtherProfileButton

import com.bralador.bralador.fragments.chat.chatroom.personal.DeclinePersonalMessageDialog
import com.bralador.bralador.managers.analytics.base.AnalyticsEventType
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.users.models.User

/**
 * The target is cast when a branch runs, so a target that is not a DeclinePersonalMessageDialog
 * throws ClassCastException in onSuccess.
 */
class ResponseHandler(
    val target: Any,
    val kind: Int
) : BaseCallback<Any?>() {

    override fun onFailure(error: Throwable) {
        // Every kind ends up in else, so each failure is dropped without any effect.
        when (kind) {
            else -> return
        }
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_EXPRESSION")
    override fun onSuccess(result: Any?) {
        when (kind) {
            else -> {
                result as User
                val context = target as DeclinePersonalMessageDialog
                context.chatRepository.addUser(result)

                val conversationId = context.chatRoom.id
                val conversations = context.conversationsRepository
                // The conversation is deleted locally before the unsubscribe, using the same chat
                // room id.
                conversations.deleteConversation(conversationId)

                val mutableListOf = mutableListOf<String>(context.chatRoom.id)

                context.messageController.unSubscribeFromMyConversations(mutableListOf)

                (context.chatBus.value as AnalyticsManager).logEventWithProperties(
                    BlockOtherProfileButton.INSTANCE
                )

                (context.chatBus.value as AnalyticsManager).logEventType(
                    AnalyticsEventType.ConversationDeclined
                )

                // With no activity attached, the repository and analytics steps have still run,
                // but nothing is closed. dismissAllowingStateLoss does not throw if the host's
                // state has already been saved.
                if (context.activity != null) {
                    context.activity?.finish()
                    context.dismissAllowingStateLoss()
                }
            }
        }
    }

    @Suppress("UNUSED", "EmptyFunctionBlock")
    private fun reset() {
    }

    private companion object {
        /**
         * This is the search type passed to SearchActionHandler in the search-connect branch.
         */
        const val SEARCH_TYPE_CONNECT = 4
    }

    /**
     * A not-found answer does nothing for any kind.
     */
    override fun onNotFound() {
    }
}
