package app.profile.avatar

import android.net.Uri
import androidx.room.q0_2
import app.analytics.events.BtnPostScreenComposeMessage
import app.analytics.events.ComposeMsgScreenEvent
import app.analytics3.AttrSendComMsgEvent
import app.chat6.ComponentBundle
import app.chat6.ConfigDependency
import app.chat6.Executor2
import app.chat6.RegistrationRepository
import app.chat6.UserRepository
import app.chat7.ScopedViewModel
import app.tagusers.FilterItem
import app.upload.state.UploadState
import analytics.EventSink
import logging.LogFacade
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.ChatMessageResponse
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ChatInputViewModel(
    private val roomId: String,
    prePopulatedData: PrePopulatedData?,
    private val userId: String?,
    private val userService: UserRepository,
    private val uploadDataUseCase: ConfigDependency,
    private val sendMessageUseCase: Executor2,
    private val registrationRepository: RegistrationRepository,
    private val storageRepository: ComponentBundle,
    private val analyticsManager: EventSink,
    private val logger: LogFacade
) : ScopedViewModel(), ChatInputActions {

    /**
     * Starts from the pre-populated text when one is given, otherwise from an empty string.
     */
    private val _messageText = MutableStateFlow(prePopulatedData?.populatedText ?: "")
    val messageText = _messageText.asStateFlow()

    private val _mentions = MutableStateFlow<List<FilterItem>>(listOf())

    private val _messageImageUriFallback = MutableStateFlow<Uri?>(null)
    val messageImageUriFallback = _messageImageUriFallback.asStateFlow()

    private val _messageImageUri = MutableStateFlow<Uri?>(null)
    val messageImageUri = _messageImageUri.asStateFlow()

    private val _sendingMessage = MutableStateFlow(false)
    val sendingMessage = _sendingMessage.asStateFlow()

    private val _processedUri = MutableStateFlow<String?>(null)
    val processedUri = _processedUri.asStateFlow()

    private val _messageSent = MutableStateFlow<ChatMessageResponse?>(null)
    val messageSent = _messageSent.asStateFlow()

    init {
        analyticsManager.logEventWithProperties(ComposeMsgScreenEvent)
    }

    private suspend fun uploadMedia() {
        // The primary URI wins over the fallback. With neither set, this returns without sending
        // and leaves the sending flag as it is.
        val uri = messageImageUri.value ?: messageImageUriFallback.value ?: return

        // Only a successful upload sends the message. Every other result only clears the sending
        // flag.
        when (val processedFileResult = storageRepository.uploadFile(uri) {}) {
            is UploadState.Success -> sendMessage(processedFileResult.url)
            is UploadState.Error -> {
                _sendingMessage.update { false }
                logger.debug(ChatInputViewModel::class.java.simpleName, processedFileResult.error)
            }
            else -> {
                _sendingMessage.update { false }
                logger.debug(
                    ChatInputViewModel::class.java.simpleName,
                    "Something gone during the file upload wrong"
                )
            }
        }
    }

    suspend fun sendMessage(processedUri: String?) {
        val builder = StringBuilder(_messageText.value.trim())
        // Mentions without a user name are skipped
        _mentions.value
            .mapNotNull { mention -> mention.username?.let { " @$it" } }
            .forEach { builder.append(it) }

        val chatMsg = q0_2.m(
            ChatMessage().apply {
                this.roomId = this@ChatInputViewModel.roomId
            },
            builder.toString(),
            null,
            null,
            userId
        )

        // Media is attached only when an uploaded URL is passed in.
        if (processedUri != null) {
            chatMsg.media = ChatMessageWithExtrasToPost.UploadMedia(processedUri, null)
        }

        val response = sendMessageUseCase.handleEvent(chatMsg)
        // The send result is published for observers of messageSent.
        _messageSent.update { response }

        analyticsManager.trackAttribute(AttrSendComMsgEvent)
        // The length includes the appended mentions. The count includes unnamed mentions that were
        // left out of the text.
        analyticsManager.logEventWithProperties(BtnPostScreenComposeMessage(chatMsg.message.length, _mentions.value.size))

    }
}
