/*
 * Handles chat links for a ChatViewModel, with four branches: loading a chat thread on IO, logging
 * and fetching context for a button link, doing the same for a simple link and then handling it,
 * and loading participation on IO. Both click branches derive a host from the parsed link, falling
 * back to "NONE" when none is found, and log an event that also carries the draft and last sent
 * text before the context fetch.
 */
package app.chat7

import android.net.Uri
import app.analytics.events.PrivateChatClickAction
import app.analytics.events.PrivateChatClickLink
import app.chat6.ChatRoomRepository
import app.chat6.ParticipationLoader
import app.feature.ChatThreadLoader
import com.bumptech.glide.c_2
import com.bralador.bralador.network.request.UrlContextType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendChatLinkCoroutine(
    private val link: String?,
    private val viewModel: ChatViewModel,
    private val caseIndex: Int,
) :
    suspend (CoroutineScope) -> Any? {

    /**
     * Takes the same arguments with viewModel first and forwards them to the primary constructor
     * in the order it expects.
     */
    constructor(viewModel: ChatViewModel, link: String?, caseIndex: Int) : this(link, viewModel, caseIndex)

    // Runs the block selected by caseIndex.
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> loadChatThread()

        1 -> sendPrivateChatLink()

        2 -> sendSimpleLink()

        else -> loadParticipation()
    }

    private suspend fun loadChatThread(): Any? {
        val link = link
        val threadRepository = viewModel.threadsProvider
        val chatApi = viewModel.chatApi

        // Returns whatever ChatThreadLoader produces on the IO dispatcher as the result of invoke.
        return withContext(
            Dispatchers.IO,
            ChatThreadLoader(threadRepository, link, chatApi)
        )
    }

    private suspend fun sendPrivateChatLink() {
        val link = link
        val host = c_2.u(Uri.parse(link)) ?: "NONE"
        val event = PrivateChatClickAction(host, link, viewModel.draftText, viewModel.lastSentText)
        viewModel.eventLogger.logEventWithProperties(event)
        val str = viewModel.chatRoom.id
        // Uses the BUTTON_LINK context type, whereas sendSimpleLink uses SIMPLE_LINK. Unlike that
        // branch, this one does not call handleLink.
        viewModel.messageListUpdater.fetchUrlContext(
            link,
            str,
            UrlContextType.CHAT_MESSAGE_BUTTON_LINK
        )
    }

    private suspend fun sendSimpleLink() {
        val link = link
        val host = c_2.u(Uri.parse(link)) ?: "NONE"
        val event = PrivateChatClickLink(
            host,
            link,
            viewModel.draftText,
            viewModel.lastSentText
        )
        viewModel.eventLogger.logEventWithProperties(event)
        val roomId = viewModel.chatRoom.id
        viewModel.messageListUpdater.fetchUrlContext(
            link,
            roomId,
            UrlContextType.CHAT_MESSAGE_SIMPLE_LINK
        )

        // Handled only after the context fetch returns, so an exception there skips it.
        viewModel.handleLink(link)
    }

    private suspend fun loadParticipation() {
        val link = link

        withContext(
            Dispatchers.IO,
            ParticipationLoader(viewModel.messageListUpdater as ChatRoomRepository, link, 0)
        )
    }
}
